/*
 * Computes the area and perimeter of a regular polygon from its side length and number of sides,
 * and shows a fixed formula image on request. onCreateView starts loading one interstitial ad
 * unless Adcheck reports a paid state and binds the views. It then wires the Calculate button and
 * the ad's close listener to the same calculation. A click while the ad is loaded shows only the
 * ad, and closing it computes the result from the fields as they stand then.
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

public class PolygonFragment extends Fragment {
    public EditText sideAEditText;
    public EditText numberSidesEditText;
    public TextView result;
    public TextView resultPerimeter;
    public Button calculateButton;
    public Button checkFormula;
    /**
     * Created and loaded in onCreateView; whether it is loaded decides what a Calculate click
     * does.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polygon, container, false);
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInfo = ConsentInformation.getInstance(getContext());

        if (!Adcheck.isPaidadcheck()) {
            // With non-personalized consent, the request carries the "npa" = "1" extra through
            // AdMobAdapter; otherwise a plain request is built.
            if (consentInfo.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                extras.putString("npa", "1");
                Log.d("eucon", "Nop");

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mInterstitialAd.loadAd(adRequest);
            } else {
                Log.d("eucon", "Pp");
                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                mInterstitialAd.loadAd(adRequest);
            }
        }


        sideAEditText = view.findViewById(R.id.sideAEditText);
        numberSidesEditText = view.findViewById(R.id.NumberSidesEditText);
        result = view.findViewById(R.id.result);
        resultPerimeter = view.findViewById(R.id.resultPerimeter);
        calculateButton = view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);

        checkFormula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle("Formula");


                View dialoglayout = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dialoglayout.findViewById(R.id.imageView);
                dialog.setView(dialoglayout);
                // Only one formula applies to this shape, so the image resource is fixed rather
                // than chosen at run time.
                img.setImageResource(R.drawable.polygonformula);

                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        {
                            dialog.cancel();
                        }
                    }
                });
                dialog.show();
            }
        });


        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // While an ad is loaded, the click does no calculation; onAdClosed below
                    // produces the result once the ad closes.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        if (sideAEditText.getText().toString().equals("") || numberSidesEditText.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        } else {
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            // The side count is parsed as a double, so a fractional count is
                            // accepted and used in the formula unchanged.
                            double n = Double.parseDouble(numberSidesEditText.getText().toString());
                            // The perimeter is n × a, e.g. n = 6 and a = 1 give 6.
                            double circum = n * a;
                            // This is n·a²/(4·tan(π/n)) written as a × perimeter, with π taken as
                            // 3.14159; for n = 6, a = 1 it gives 6/(4 × 0.57735) ≈ 2.598. With n =
                            // 0 the tangent's argument is infinite, so the area prints as NaN.
                            double area = (a * circum) / (4 * Math.tan(3.14159 / n));
                            result.setText("" + String.format("%.3f", area) + "");
                            // Both values use "%.3f", so a square with a = 2 (n = 4) shows area
                            // "4.000" and perimeter "8.000".
                            resultPerimeter.setText("" + String.format("%.3f", circum) + "");
                        }
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }

        });

        // When an ad was shown instead, the result is calculated once it is closed
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                try {
                    // This repeats the click handler's check and formulas, so any change to the
                    // calculation has to be made in both places.
                    if (sideAEditText.getText().toString().equals("") || numberSidesEditText.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                    } else {
                        double a = Double.parseDouble(sideAEditText.getText().toString());
                        double n = Double.parseDouble(numberSidesEditText.getText().toString());
                        double circum = n * a;
                        double area = (a * circum) / (4 * Math.tan(3.14159 / n));
                        result.setText("" + String.format("%.3f", area) + "");
                        resultPerimeter.setText("" + String.format("%.3f", circum) + "");
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }
}
