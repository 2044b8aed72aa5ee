/*
 * Computes a rectangle's area and perimeter from two typed side lengths, and shows a formula
 * picture in a dialog. onCreateView inflates the layout and starts loading one interstitial ad
 * unless Adcheck.isPaidadcheck() returns true. It then finds the widgets and wires a formula
 * button, a calculate button and an ad listener. A calculate press either shows the loaded ad, and
 * onAdClosed computes the result afterwards, or computes at once. Both paths repeat the same
 * checks and arithmetic, so a change to one must be copied to the other.
 */
package com.torrevio.landarea.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torrevio.landarea.Adcheck;
import com.torrevio.landarea.BuildConfig;
import com.torrevio.landarea.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RectengleFragment extends Fragment {

    /**
     * These widgets are assigned in onCreateView and read later by the listeners, so they are only
     * usable once the view has been created.
     */
    public EditText sideAEditText;
    public EditText sideBEditText;
    public TextView result;
    public TextView resultPerimeter;
    public Button calculateButton;
    public Button checkFormula;

    /**
     * One ad per created view; whether it has finished loading decides which path the calculate
     * button takes.
     */
    InterstitialAd mInterstitialAd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_rectangle, container, false);

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);
        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());

        // When isPaidadcheck() returns true, no load is requested, isLoaded() stays false, and
        // every calculate press computes immediately.
        if(!Adcheck.isPaidadcheck()) {
            // The "npa" = "1" network extra asks AdMob for non-personalized ads; any consent
            // status other than NON_PERSONALIZED gets a plain request.
            if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                extras.putString("npa", "1");
                Log.d("eucon", "Nop");
                AdRequest adRequest =
                        new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                mInterstitialAd.loadAd(adRequest);

            } else {
                Log.d("eucon", "Pp");
                AdRequest adRequest =
                        new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }

        // These IDs must exist in fragment_rectangle; a missing button would come back null and
        // make the setOnClickListener calls below throw.
        sideAEditText = view.findViewById(R.id.sideAEditText);
        sideBEditText = view.findViewById(R.id.sideBEditText);
        result= view.findViewById(R.id.result);
        resultPerimeter= view.findViewById(R.id.resultPerimeter);
        calculateButton= view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);

            checkFormula.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AlertDialog.Builder builder = new  AlertDialog.Builder(getContext());
                    builder.setTitle ("Formula");
                    // Inflated with no parent because the dialog supplies its own container; the
                    // image is set before show() so it appears at once.
                    View dview = getLayoutInflater().inflate(R.layout.item_formula, null);
                    ImageView img = dview.findViewById(R.id.imageView);
                    builder.setView(dview);
                    img.setImageResource(R.drawable.rectangleformula);
                    // The only button just cancels the dialog; nothing in the fragment changes.
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();


                }
            });


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The result is calculated once the ad is closed
                    if (mInterstitialAd.isLoaded()) {
                        // The result fields keep their old text until the ad is closed.
                        mInterstitialAd.show();



                    } else {



                        // Empty fields are rejected here; text that is not a number gets the same
                        // message from the catch below.
                        if(sideAEditText.getText().toString().equals("")||sideBEditText.getText().toString().equals("")){
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                        }else{

                            // parseDouble trims surrounding spaces, so a field of only spaces
                            // passes the empty check but throws here and lands in the catch;
                            // negative values are accepted as they are.
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            // For example, a = 2.5 and b = 4 give area 10.000 and perimeter 2.5*2
                            // + 4*2 = 13.000; "%.3f" follows the default locale, so the decimal
                            // separator may be a comma.
                            result.setText(""+String.format("%.3f" , a*b));
                            resultPerimeter.setText(""+String.format("%.3f", a*2  + b*2));
                        }
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The listener is registered after loadAd, but before any press can show the ad, so
        // onAdClosed is in place before it can fire.
        mInterstitialAd.setAdListener(new AdListener() {

            // This handler reads the fields when the ad closes, applies the same empty check and
            // formulas as the button, and sends bad input to the same toast.
            public void onAdClosed() {

                try {
                    if(sideAEditText.getText().toString().equals("")||sideBEditText.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                    }else{

                        double a = Double.parseDouble(sideAEditText.getText().toString());
                        double b = Double.parseDouble(sideBEditText.getText().toString());
                        result.setText(""+String.format("%.3f" , a*b));
                        resultPerimeter.setText(""+String.format("%.3f", a*2  + b*2));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }



        });


        // The listeners keep references to this view's widgets, so they act on this view only.
        return view;




    }
}
