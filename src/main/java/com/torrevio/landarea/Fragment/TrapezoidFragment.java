/*
 * Computes a trapezoid's area from two parallel sides and a height, and shows a formula picture in
 * a dialog. onCreateView inflates the layout and requests one interstitial ad unless
 * Adcheck.isPaidadcheck() returns true. It binds the three inputs and the output, then registers
 * the formula, calculate and ad-closed handlers. A calculate press shows a loaded ad and lets
 * onAdClosed compute once it is dismissed, or computes immediately when no ad is loaded. Unlike
 * the other shape screens there is no perimeter output. The duplicated check and formula in both
 * handlers must change together.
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

public class TrapezoidFragment extends Fragment {

    /**
     * sideA and sideB are the two values averaged in the area formula, and height multiplies that
     * average.
     */
    public EditText sideAEditText;
    public EditText sideBEditText;
    public EditText heightEditText;

    /**
     * This is the only output; the layout has no perimeter field.
     */
    public TextView result;
    public Button calculateButton;
    public Button checkFormula;

    /**
     * Built in onCreateView; the calculate handler reads isLoaded() on this instance each time it
     * runs.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container attaches the returned view, so attachToRoot is false.
        View view = inflater.inflate(R.layout.fragment_trapezoid, container, false);

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);
        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());

        // When isPaidadcheck() is true, no ad is requested and every calculate press computes
        // immediately.
        if(!Adcheck.isPaidadcheck()) {
            // NON_PERSONALIZED consent adds the AdMob "npa" = "1" extra for non-personalized ads;
            // any other status sends a default request.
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

        // Each ID must exist in fragment_trapezoid; a null button would make the listener setup
        // below throw.
        sideAEditText = view.findViewById(R.id.sideAEditText);
        sideBEditText = view.findViewById(R.id.sideBEditText);
        heightEditText= view.findViewById(R.id.heightEditText);
        result= view.findViewById(R.id.result);
        calculateButton= view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);

        checkFormula.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new  AlertDialog.Builder(getContext());
                builder.setTitle ("Formula");
                // The dialog hosts this view, so it is inflated with no parent, and it shows the
                // trapezoid drawable.
                View dview = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dview.findViewById(R.id.imageView);
                builder.setView(dview);
                img.setImageResource(R.drawable.trapezoidformula);
                // OK only cancels the dialog.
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
                        // The area is not computed now; onAdClosed does it after the ad is closed.
                        mInterstitialAd.show();


                    } else {


                        // All three fields must be non-empty; non-numeric text gets the same message
                        // from the catch below.
                        if(sideAEditText.getText().toString().equals("")||sideBEditText.getText().toString().equals("")
                                ||heightEditText.getText().toString().equals("")){
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                        }else{

                            // parseDouble trims whitespace, so a field of only spaces passes the
                            // empty check above but throws here and reaches the catch.
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            double c = Double.parseDouble(heightEditText.getText().toString());
                            // The two sides are averaged, then multiplied by the height: a = 3, b
                            // = 5, c = 2 gives ((3 + 5)/2)*2 = 8.000, formatted with three
                            // decimals in the default locale.
                            result.setText("" + String.format("%.3f", ((a + b) / 2) * c));

                        }
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }
        });



        // Registered so the calculation deferred by showing the ad still happens once the ad is
        // dismissed.
        mInterstitialAd.setAdListener(new AdListener() {

            // It applies the same three-field check and area formula to the fields' current text
            // as the button path, with the same toast for bad input.
            public void onAdClosed() {

                try {
                    if(sideAEditText.getText().toString().equals("")||sideBEditText.getText().toString().equals("")
                            ||heightEditText.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                    }else{
                        double a = Double.parseDouble(sideAEditText.getText().toString());
                        double b = Double.parseDouble(sideBEditText.getText().toString());
                        double c = Double.parseDouble(heightEditText.getText().toString());
                         result.setText("" + String.format("%.3f", ((a + b) / 2) * c));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }



        });

        // Every handler above refers to widgets of this view only.
        return view;
    }
}
