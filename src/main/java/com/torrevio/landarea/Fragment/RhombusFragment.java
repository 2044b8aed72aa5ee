/*
 * Computes a rhombus's area and perimeter from two entered lengths, and shows a formula picture in
 * a dialog. onCreateView inflates the layout and requests one interstitial ad unless
 * Adcheck.isPaidadcheck() returns true. It then binds the widgets and sets up a formula button, a
 * calculate button and an ad-closed listener. A calculate press shows the ad if it has loaded and
 * leaves the work to onAdClosed; otherwise it computes directly. The two handlers hold identical
 * validation and formulas and must be kept matching.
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

public class RhombusFragment extends Fragment {

    /**
     * These fields are filled in onCreateView and only read from the listeners, which run after
     * the view exists.
     */
    public EditText sideAEditText;
    public EditText sideBEditText;
    public TextView result;
    public TextView resultPerimeter;
    public Button calculateButton;
    public Button checkFormula;

    /**
     * Created anew on each onCreateView; its isLoaded() result decides between showing the ad and
     * computing now.
     */
    InterstitialAd mInterstitialAd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned rather than attached here, because the container attaches it.
        View view = inflater.inflate(R.layout.fragment_rhombus, container, false);

        mInterstitialAd = new InterstitialAd(getContext());

        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());

        // If isPaidadcheck() returns true, nothing is loaded, so the calculate button always takes
        // the direct path.
        if(!Adcheck.isPaidadcheck()) {
            // Only NON_PERSONALIZED consent adds the AdMob "npa" = "1" extra for non-personalized
            // ads; every other status sends a default request.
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


        // All six IDs are looked up in fragment_rhombus; a missing button ID would cause a null
        // dereference just below.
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
                // The formula view is inflated without a parent since the dialog hosts it; its
                // ImageView gets the rhombus drawable.
                View dview = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dview.findViewById(R.id.imageView);
                builder.setView(dview);
                img.setImageResource(R.drawable.rhombusformula);
                // OK cancels the dialog and does nothing else.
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
                        // Nothing is computed now; onAdClosed fills the results after the user
                        // closes the ad.
                        mInterstitialAd.show();

                    } else {
                        // Empty input is caught here, and non-numeric text by the catch below.
                        if(sideAEditText.getText().toString().equals("")||sideBEditText.getText().toString().equals("")){
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                        }else{

                            // A field holding only spaces is not equal to "" but trims to empty in
                            // parseDouble, throws, and is handled by the catch.
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            // a and b are squared and summed, the square root taken and doubled: a
                            // = 6, b = 8 gives 2*sqrt(36 + 64) = 20.
                            double p = (2 * (Math.sqrt((a * a)+(b * b))));
                            // Area is half the product: 6*8/2 = 24.000, and the perimeter above
                            // shows as 20.000, both formatted in the default locale.
                            result.setText("" + String.format("%.3f", (a * b) / 2));
                            resultPerimeter.setText("" + String.format("%.3f", p));
                        }
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }
        });



        // This listener finishes the calculation that was deferred when the button showed the ad.
        mInterstitialAd.setAdListener(new AdListener() {

            // It reads the fields at close time and repeats the button's empty check, parsing and
            // formulas, with the same toast for bad input.
            public void onAdClosed() {

                try {
                    if(sideAEditText.getText().toString().equals("")||sideBEditText.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();

                    }else{

                        double a = Double.parseDouble(sideAEditText.getText().toString());
                        double b = Double.parseDouble(sideBEditText.getText().toString());
                        double p = (2 * (Math.sqrt((a * a)+(b * b))));
                        result.setText("" + String.format("%.3f", (a * b) / 2));
                        resultPerimeter.setText("" + String.format("%.3f", p));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }



        });
        // Every listener wired above captures widgets from this view.
        return view;
    }
}
