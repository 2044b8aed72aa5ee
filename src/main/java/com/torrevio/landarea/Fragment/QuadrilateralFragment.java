/*
 * Computes a quadrilateral's area from its four side lengths with Brahmagupta's formula, which
 * gives the area of a cyclic quadrilateral, and shows the perimeter alongside it. onCreateView
 * starts loading one interstitial ad unless Adcheck reports a paid state and binds the views. It
 * then wires a fixed formula dialog, the Calculate button and the ad's close listener. A click
 * while the ad is loaded shows only the ad and the calculation runs in onAdClosed; otherwise the
 * calculation runs directly in the click handler.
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

public class QuadrilateralFragment extends Fragment {
    public EditText sideAEditText;
    public EditText sideBEditText;
    public EditText sideCEditText;
    public EditText sideDEditText;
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
        View view = inflater.inflate(R.layout.fragment_quadrilateral, container, false);
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInfo = ConsentInformation.getInstance(getContext());

        if (!Adcheck.isPaidadcheck()) {
            // With non-personalized consent, the request carries the "npa" = "1" extra through
            // AdMobAdapter; any other status builds a plain request.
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
        sideBEditText = view.findViewById(R.id.sideBEditText);
        sideCEditText = view.findViewById(R.id.sideCEditText);
        sideDEditText = view.findViewById(R.id.sideDEditText);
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
                // One formula covers this shape, so the dialog's image resource is fixed.
                img.setImageResource(R.drawable.quadrilateralformula);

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
                    // While an ad is loaded, the click only shows it; the result is produced by
                    // onAdClosed after the ad closes.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        if (sideAEditText.getText().toString().equals("") || sideBEditText.getText().toString().equals("") || sideCEditText.getText().toString().equals("") || sideDEditText.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        } else {
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            // The third and fourth fields are read into d and e; the formula
                            // treats all four sides alike, so their order does not change the
                            // result.
                            double d = Double.parseDouble(sideCEditText.getText().toString());
                            double e = Double.parseDouble(sideDEditText.getText().toString());
                            double circum = a + b + d + e;
                            // g is the semi-perimeter. Example: sides 3, 4, 5, 6 give circum = 18
                            // and g = 9.
                            double g = circum / 2;
                            // For that example the product is 6 × 5 × 4 × 3 = 360, so the area
                            // prints as "18.974". If one side is as long as the other three
                            // together, a factor is zero and the area is 0. If it is longer, the
                            // product becomes negative and Math.sqrt returns NaN.
                            double area = Math.sqrt((g - a) * (g - b) * (g - d) * (g - e));
                            result.setText("" + String.format("%.3f", area) + "");
                            // The perimeter is joined as a plain string without formatting, so it
                            // shows Double.toString output such as "18.0", while the area has
                            // three decimals.
                            resultPerimeter.setText("" + circum + "");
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
                    // This repeats the click handler's validation and formula, so the two copies
                    // must be changed together.
                    if (sideAEditText.getText().toString().equals("") || sideBEditText.getText().toString().equals("") || sideCEditText.getText().toString().equals("") || sideDEditText.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                    } else {
                        double a = Double.parseDouble(sideAEditText.getText().toString());
                        double b = Double.parseDouble(sideBEditText.getText().toString());
                        double d = Double.parseDouble(sideCEditText.getText().toString());
                        double e = Double.parseDouble(sideDEditText.getText().toString());
                        double circum = a + b + d + e;
                        double g = circum / 2;
                        double area = Math.sqrt((g - a) * (g - b) * (g - d) * (g - e));
                        result.setText("" + String.format("%.3f", area) + "");
                        resultPerimeter.setText("" + circum + "");
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }
}
