/*
 * Computes a square's area and perimeter from one typed side, and shows a formula picture in a
 * dialog. onCreateView inflates the layout and loads one interstitial ad unless
 * Adcheck.isPaidadcheck() returns true. It then binds the widgets and attaches listeners to the
 * formula and calculate buttons and to the ad. Calculate shows the ad if it has loaded and leaves
 * the arithmetic to onAdClosed, or otherwise computes on the spot. Both copies of the arithmetic
 * must stay identical.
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

public class SquareFragment extends Fragment {
    /**
     * There is a single input field because a square needs only one side; all widgets are set in
     * onCreateView before any listener can use them.
     */
    public EditText sideAEditText;
    public TextView result;
    public TextView resultPerimeter;
    public Button calculateButton;
    public Button checkFormula;

    /**
     * Its loaded state, checked on each calculate press, chooses between the deferred and the
     * immediate path.
     */
    InterstitialAd mInterstitialAd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment returns this view without attaching it; the container attaches it.
        View view = inflater.inflate(R.layout.fragment_square, container, false);

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());

        // A true isPaidadcheck() skips loading entirely, so isLoaded() is false and results appear
        // immediately.
        if(!Adcheck.isPaidadcheck()) {
            // With NON_PERSONALIZED consent the request carries the AdMob "npa" = "1" extra for
            // non-personalized ads; otherwise it is a default request.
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

        // These IDs must exist in fragment_square; a missing button would leave a null field and
        // the listener setup would throw.
        sideAEditText = view.findViewById(R.id.sideAEditText);
        result= view.findViewById(R.id.result);
        resultPerimeter= view.findViewById(R.id.resultPerimeter);
        calculateButton= view.findViewById(R.id.calculateButton);
        checkFormula  = view.findViewById(R.id.checkFormula);

        checkFormula.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new  AlertDialog.Builder(getContext());
                builder.setTitle ("Formula");
                // The dialog provides the parent, so the view is inflated with null and given the
                // square drawable.
                View dview = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dview.findViewById(R.id.imageView);
                builder.setView(dview);
                img.setImageResource(R.drawable.squareformula);
                // The button only closes the dialog.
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

                        // The result is filled in later by onAdClosed, not here.
                        mInterstitialAd.show();


                    } else {

                        // An empty or non-numeric entry gets the same message.
                        if(sideAEditText.getText().toString().equals("")){
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                        }else{
                            // Text of only spaces passes the empty check, since it is not "", but
                            // parseDouble trims it to nothing and throws into the catch.
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            // For example, a = 3 gives area 9.000 and perimeter 12.000, both with
                            // three decimals in the default locale's format.
                            result.setText(String.format("%.3f", (a * a)));
                            resultPerimeter.setText(String.format("%.3f", (a * 4)));
                        }
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This listener completes the calculation that a calculate press put off by showing the
        // ad.
        mInterstitialAd.setAdListener(new AdListener() {

            // It repeats the button's single-field check and formulas on the field's current text.
            public void onAdClosed() {

                try {
                    if(sideAEditText.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                    }else{
                        double a = Double.parseDouble(sideAEditText.getText().toString());
                        result.setText(String.format("%.3f", (a * a)));
                        resultPerimeter.setText(String.format("%.3f", (a * 4)));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }



        });

        // The listeners hold this view's widgets and work on them only.
        return view;
    }
}
