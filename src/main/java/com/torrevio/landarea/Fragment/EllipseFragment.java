/*
 * Computes an ellipse's area from two typed semi-axes, with an interstitial ad placed before the
 * result. onCreateView begins the ad load, binds the views and wires three handlers. The formula
 * button opens a dialog with the ellipse formula image. Calculate either shows the loaded ad or
 * calls calculate at once. The ad listener calls calculate after the ad closes. calculate needs
 * both fields filled and parseable and formats πab to three decimals; otherwise it shows a toast.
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
 * Fragment for an ellipse, taking its two semi-axes and showing the area, with an ad shown first
 * when one is loaded.
 */
public class EllipseFragment extends Fragment {
    public EditText sideAEditText;
    public EditText sideBEditText;
    public TextView result;
    public Button calculateButton;
    public Button checkFormula;

    /**
     * A new ad is created on each onCreateView; both the Calculate handler and the ad listener
     * read it.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ellipse, container, false);

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());

        // If Adcheck.isPaidadcheck() is true nothing is loaded, so isLoaded stays false and each
        // Calculate computes directly.
        if (!Adcheck.isPaidadcheck()) {
            // Non-personalized consent adds npa=1 to the AdMob network extras to request
            // non-personalized ads; any other consent status sends a request without extras.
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

        sideAEditText = view.findViewById(R.id.sideAEditText);
        sideBEditText = view.findViewById(R.id.sideBEditText);
        result = view.findViewById(R.id.result);
        calculateButton = view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);

        checkFormula.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Formula");
                // A null parent is passed because the builder, not a layout in this fragment,
                // hosts the view.
                View dview = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dview.findViewById(R.id.imageView);
                builder.setView(dview);
                img.setImageResource(R.drawable.ellipseformula);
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
                // Until the load completes, or when no ad was requested, the result appears
                // immediately.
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
     * Semi-axes 3 and 2 give the area πab = 18.850.
     */
    void calculate() {
        try {
            // If either field is empty, the toast is shown. Non-empty text that Double.parseDouble
            // rejects, such as ".", falls into the catch with the same toast, and the result view
            // keeps its old text.
            if (sideAEditText.getText().toString().equals("") || sideBEditText.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
            } else {
                double a = Double.parseDouble(sideAEditText.getText().toString());
                double b = Double.parseDouble(sideBEditText.getText().toString());
                // Semi-axes 1 and 1 give π, shown as 3.142; the format uses the default locale.
                result.setText(String.format("%.3f", Math.PI * a * b));
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
        }
    }
}
