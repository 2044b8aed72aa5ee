/*
 * Computes a circle's area and circumference from a typed radius, with an interstitial ad placed
 * before the result. onCreateView starts the ad load, binds the views and sets three handlers. The
 * formula button opens a dialog with the circle formula image. Calculate shows the ad if it has
 * loaded, or else calls calculate. The ad listener calls calculate when the ad closes. Every path
 * therefore ends in calculate, which formats to three decimals and shows a toast for empty or
 * unparsable input.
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

/**
 * Fragment for a circle, taking its radius and showing area and circumference, with an ad shown
 * first when one is loaded.
 */
public class CircleFragment extends Fragment {
    public EditText radiusEditText;
    public TextView result;
    public TextView resultPerimeter;
    public Button calculateButton;
    public Button checkFormula;

    /**
     * A new ad is created on each onCreateView and read by both the click handler and the
     * listener; it stays unloaded when no ad is requested.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());

        // When Adcheck.isPaidadcheck() returns true, loadAd is never called, so isLoaded stays
        // false and Calculate computes directly.
        if (!Adcheck.isPaidadcheck()) {
            // With non-personalized consent, the AdMob extras bundle carries npa=1, which asks for
            // non-personalized ads; any other status sends a request without extras.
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

        radiusEditText = view.findViewById(R.id.radiusEditText);
        result = view.findViewById(R.id.result);
        resultPerimeter = view.findViewById(R.id.resultPerimeter);
        calculateButton = view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);

        checkFormula.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Formula");
                // The parent is null because the view is handed to the dialog builder rather than
                // placed in this fragment's layout.
                View dview = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dview.findViewById(R.id.imageView);
                builder.setView(dview);
                img.setImageResource(R.drawable.circleformula);
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        // The result is calculated once the ad is closed
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the load completes, or when no ad was requested, the result is computed at
                // once instead of waiting for onAdClosed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    calculate();
                }
            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                calculate();
            }
        });

        return view;
    }

    /**
     * Radius 2 gives area πr² = 12.566 and circumference 2πr = 12.566.
     */
    void calculate() {
        try {
            // An empty field gets the toast here. Non-empty text that Double.parseDouble rejects,
            // such as ".", throws and gets the same toast from the catch, leaving both result
            // views as they were.
            if (radiusEditText.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
            } else {
                double r = Double.parseDouble(radiusEditText.getText().toString());
                // %.3f rounds to three decimals in the default locale, so radius 1 shows 3.142 and
                // 6.283.
                result.setText(String.format("%.3f", Math.PI * r * r));
                resultPerimeter.setText(String.format("%.3f", 2 * Math.PI * r));
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
        }
    }
}
