/*
 * Computes a parallelogram's area, either from two sides and the included angle or from base and
 * height. A spinner picks the method and also swaps which input group, illustration and formula
 * image are shown. onCreateView inflates the layout, starts loading one interstitial ad unless
 * Adcheck reports a paid state, binds the views to the public fields and attaches the listeners.
 * The Calculate click and the ad's onAdClosed run the same calculation: a click either shows a
 * loaded ad or computes straight away, and closing the ad then computes. imageFormula is shared
 * state, written by the spinner listener and read by the formula dialog.
 */
package com.torrevio.landarea.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import java.util.ArrayList;

public class ParallelogramFragment extends Fragment {
    public EditText sideAEditText;
    public EditText sideBEditText;
    public EditText angleEditText;
    public EditText baseEditText;
    public EditText heightEditText;
    public TextView result;
    public TextView resultPerimeter;
    public TextView perimeterTextView;
    public Button calculateButton;
    public Button checkFormula;
    public LinearLayout byBaseHeight;
    public LinearLayout bySidesAngle;
    public ImageView image;
    public Spinner spinnerID;
    /**
     * Drawable resource id shown by the formula dialog; it keeps the default 0 until
     * onItemSelected first assigns it.
     */
    public int imageFormula;
    /**
     * Created and loaded in onCreateView; whether it is loaded decides if a Calculate click shows
     * the ad or computes.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parallelogram, container, false);
        // The ad object is created even in the paid state, because the click handler and the
        // listener below both call it; only loadAd is skipped.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInfo = ConsentInformation.getInstance(getContext());

        if (!Adcheck.isPaidadcheck()) {
            // Passing the "npa" extra set to "1" through AdMobAdapter is how the AdMob SDK is
            // asked for non-personalized ads; any other consent status builds a plain request.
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
        angleEditText = view.findViewById(R.id.angleEditText);
        baseEditText = view.findViewById(R.id.baseEditText);
        heightEditText = view.findViewById(R.id.heightEditText);
        result = view.findViewById(R.id.result);
        resultPerimeter = view.findViewById(R.id.resultPerimeter);
        perimeterTextView = view.findViewById(R.id.perimeterTextView);
        calculateButton = view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);
        image = view.findViewById(R.id.image);
        byBaseHeight = view.findViewById(R.id.byBaseHeight);
        bySidesAngle = view.findViewById(R.id.bySidesAngle);
        spinnerID = view.findViewById(R.id.spinnerID);

        // The order of these entries fixes the positions tested below: 0 means sides and angle, 1
        // means base and height.
        ArrayList<String> datalist = new ArrayList<String>();
        datalist.add("Using Sides and Angle");
        datalist.add("Using Base and Height");

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, datalist);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerID.setAdapter(dataAdapter);
        spinnerID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                                       long id) {

                // Only one input group is visible at a time; the hidden group keeps any text typed
                // into it, but the calculation reads only the fields for the current position.
                if (position == 0) {
                    bySidesAngle.setVisibility(View.VISIBLE);
                    byBaseHeight.setVisibility(View.GONE);

                    image.setImageResource(R.drawable.parallelogramab);
                    imageFormula = R.drawable.parallelogramformula;

                } else if (position == 1) {
                    bySidesAngle.setVisibility(View.GONE);
                    byBaseHeight.setVisibility(View.VISIBLE);

                    image.setImageResource(R.drawable.parallelogrambaseheight);
                    imageFormula = R.drawable.parallelogrambaseheightformula;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        checkFormula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh dialog is built on every click, so it always shows the imageFormula
                // value current at that moment.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle("Formula");


                View dialoglayout = getLayoutInflater().inflate(R.layout.item_formula, null);
                ImageView img = dialoglayout.findViewById(R.id.imageView);
                dialog.setView(dialoglayout);
                img.setImageResource(imageFormula);
                // The single button only cancels the dialog; no state is changed.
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
                    // While an ad is loaded, the click only shows it and computes nothing; the
                    // result appears from onAdClosed. In the paid state no ad was loaded, so the
                    // click goes straight to the calculation.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else if (spinnerID.getSelectedItemPosition() == 0) {

                        // An empty field, or text that Double.parseDouble cannot read, gets the same
                        // message.
                        if (sideAEditText.getText().toString().equals("") || sideBEditText.getText().toString().equals("") || angleEditText.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        } else {
                            // a and b are the two side lengths, a2 is the included angle in
                            // degrees.
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            double a2 = Double.parseDouble(angleEditText.getText().toString());
                            // Degrees are turned into radians with 3.14159/180. Example: a = 5, b
                            // = 4, a2 = 30 gives 20 × sin(0.5235983) ≈ 9.99999, printed as
                            // "10.000".
                            double area = a * b * Math.sin(a2 * (3.14159 / 180));
                            // "%.3f" rounds to three decimals using the default locale, so the
                            // decimal separator may be a comma on some devices.
                            result.setText("" + String.format("%.3f", area) + "");

                            // The perimeter views are made visible here because the
                            // base-and-height branch hides them.
                            resultPerimeter.setVisibility(View.VISIBLE);
                            perimeterTextView.setVisibility(View.VISIBLE);

                            // The perimeter is 2(a + b) and does not use the angle; with a = 5, b
                            // = 4 it shows "18.000".
                            double circum = 2 * (a + b);
                            resultPerimeter.setText("" + String.format("%.3f", circum) + "");
                        }
                    } else if (spinnerID.getSelectedItemPosition() == 1) {
                        if (baseEditText.getText().toString().equals("") || heightEditText.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        } else {
                            double b = Double.parseDouble(baseEditText.getText().toString());
                            double h = Double.parseDouble(heightEditText.getText().toString());
                            // The area is base times height, e.g. b = 6, h = 3 gives "18.000";
                            // these two values give no perimeter, so its views are hidden.
                            double area = b * h;
                            result.setText("" + String.format("%.3f", area) + "");
                            perimeterTextView.setVisibility(View.GONE);
                            resultPerimeter.setVisibility(View.GONE);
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
                    // The same checks and formulas as in the Calculate handler are repeated here,
                    // so a change to either formula must be made in both places.
                    if (spinnerID.getSelectedItemPosition() == 0) {

                        if (sideAEditText.getText().toString().equals("") || sideBEditText.getText().toString().equals("") || angleEditText.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        } else {
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            double a2 = Double.parseDouble(angleEditText.getText().toString());
                            // An angle over 180 degrees makes the sine negative, so the printed
                            // area is negative as well.
                            double area = a * b * Math.sin(a2 * (3.14159 / 180));
                            result.setText("" + String.format("%.3f", area) + "");

                            resultPerimeter.setVisibility(View.VISIBLE);
                            perimeterTextView.setVisibility(View.VISIBLE);

                            double circum = 2 * (a + b);
                            resultPerimeter.setText("" + String.format("%.3f", circum) + "");
                        }
                    } else if (spinnerID.getSelectedItemPosition() == 1) {
                        if (baseEditText.getText().toString().equals("") || heightEditText.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        } else {
                            double b = Double.parseDouble(baseEditText.getText().toString());
                            double h = Double.parseDouble(heightEditText.getText().toString());
                            double area = b * h;
                            result.setText("" + String.format("%.3f", area) + "");
                            perimeterTextView.setVisibility(View.GONE);
                            resultPerimeter.setVisibility(View.GONE);
                        }

                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The listeners above keep references to these fields, so they act on the views of this
        // inflated layout.
        return view;
    }
}
