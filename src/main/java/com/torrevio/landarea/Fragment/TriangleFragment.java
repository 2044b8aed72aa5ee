/*
 * Computes a triangle's area in one of three ways (three sides, base and height, or two sides and
 * the angle between them) and shows it to three decimals, while also preparing an interstitial ad.
 * onCreateView inflates the layout, requests an ad unless Adcheck.isPaidadcheck() is true, and
 * wires up a spinner, a formula dialog and a calculate button. The spinner listener is the only
 * code that changes which input panel is visible and that sets imageFormula, which the formula
 * dialog reads later. Pressing calculate either shows a loaded ad, in which case the ad listener's
 * onAdClosed runs the same calculation, or calculates at once. Both paths read whatever the fields
 * hold at that moment.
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
import java.util.List;

/**
 * Fragment holding the area inputs; every view field is assigned in onCreateView and is null until
 * it runs.
 */
public class TriangleFragment extends Fragment {
    /**
     * The first three fields feed the three-sides mode, base and height feed the second mode, and
     * the fields ending in 2 plus angleEditText feed the side-angle mode; each mode reads only its
     * own fields.
     */
    public EditText sideAEditText,sideBEditText,sideCEditText,baseEditText,heightEditText,sideAEditText2,sideBEditText2,angleEditText;
    public TextView result;
    public Button calculateButton,checkFormula;
    public Spinner spinnerID;
    public ImageView image;
    /**
     * One container panel per spinner position; after a selection the chosen one is VISIBLE and
     * the other two are GONE.
     */
    public LinearLayout bySides,byBaseHeight,bySidesAngle;
    /**
     * Drawable resource id of the formula picture for the current mode; it holds 0 until the
     * spinner reports a selection, and the formula dialog passes it straight to setImageResource.
     */
    public int imageFormula;
    /**
     * Interstitial shared by the calculate button, which shows it when loaded, and its listener,
     * which performs the deferred calculation when the ad closes.
     */
    InterstitialAd mInterstitialAd;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view =inflater.inflate(R.layout.fragment_triangle, container, false);


        // The ad object is built and given its unit id from the build config before any load
        // request, so the load below applies to this unit.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(BuildConfig.areacal_interstitial);
        AdRequest adRequest;
        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());
        // When this check is true no load is requested, so isLoaded() stays false and the
        // calculate button computes directly.
        if (!Adcheck.isPaidadcheck()) {
            // Consent status decides the request: with NON_PERSONALIZED, the "npa" extra set to
            // "1" is attached through AdMobAdapter; otherwise a plain request is built.
            if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                // request non-personalized ads
                extras.putString("npa", "1");
                Log.d("eucon", "Nop");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                mInterstitialAd.loadAd(adRequest);

            } else {
                Log.d("eucon", "Pp");
                // Every other consent status, including an unknown one, takes this plain request.
                adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);

            }
        }


        // These look-ups must follow the inflate call above, since they search that view tree; the
        // listeners below capture these fields.
        sideAEditText = view.findViewById(R.id.sideAEditText);
        sideBEditText = view.findViewById(R.id.sideBEditText);
        sideCEditText = view.findViewById(R.id.sideCEditText);
        baseEditText = view.findViewById(R.id.baseEditText);
        heightEditText = view.findViewById(R.id.heightEditText);
        sideAEditText2 = view.findViewById(R.id.sideAEditText2);
        sideBEditText2 = view.findViewById(R.id.sideBEditText2);
        angleEditText = view.findViewById(R.id.angleEditText);
        result = view.findViewById(R.id.result);
        calculateButton = view.findViewById(R.id.calculateButton);
        checkFormula = view.findViewById(R.id.checkFormula);
        image = view.findViewById(R.id.image);
        bySides = view.findViewById(R.id.bySides);
        byBaseHeight = view.findViewById(R.id.byBaseHeight);
        bySidesAngle = view.findViewById(R.id.bySidesAngle);
        spinnerID = view.findViewById(R.id.spinnerID);

        // Order matters: the item index is the position tested in the spinner listener and in both
        // calculation paths (0 sides, 1 base and height, 2 sides and angle).
        List<String> list1 = new ArrayList<>();
        list1.add("Using Sides");
        list1.add("Using Base and Height");
        list1.add("Using Sides and Angle");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),R.layout.support_simple_spinner_dropdown_item,list1);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerID.setAdapter(dataAdapter);
        // Switches the visible panel, the diagram and the formula id together, so the dialog
        // matches the chosen mode.
        spinnerID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position==0){
                    bySidesAngle.setVisibility(View.GONE);
                    byBaseHeight.setVisibility(View.GONE);
                    bySides.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.triangleabc);
                    imageFormula =R.drawable.triangleformula;
                }
                else if (position==1){
                    bySidesAngle.setVisibility(View.GONE);
                    byBaseHeight.setVisibility(View.VISIBLE);
                    bySides.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.trianglebaseheight);
                    imageFormula =R.drawable.trianglebaseheightformula;
                }

                else if (position==2){
                    bySidesAngle.setVisibility(View.VISIBLE);
                    byBaseHeight.setVisibility(View.GONE);
                    bySides.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.trianglesideangle);
                    imageFormula =R.drawable.trianglesideangleformula;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens a dialog showing the formula picture for the current mode, built fresh on each
        // click.
        checkFormula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Formula");
                // Inflated with a null parent because the dialog, not a view group, hosts this
                // view.
                View formulaView = getLayoutInflater().inflate(R.layout.item_formula, null);
                final ImageView imageView = formulaView.findViewById(R.id.imageView);
                builder.setView(formulaView);
                imageView.setImageResource(imageFormula);
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel dismisses the dialog; nothing else depends on the button press.
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        // A single click either shows the ad or calculates, never both; on the ad path the result
        // is written later by onAdClosed.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // when an ad is shown, the result is calculated after it closes
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {

                        // The selected spinner position, not which panel is visible, chooses the
                        // formula.
                        if (spinnerID.getSelectedItemPosition() == 0) {

                            // Empty fields are rejected here; text that Double.parseDouble cannot read
                            // gets the same message from the catch below.
                            if (!sideAEditText.getText().toString().equals("") && !sideBEditText.getText().toString().equals("")
                                    && !sideCEditText.getText().toString().equals("")) {
                                // parseDouble accepts surrounding whitespace and forms such as
                                // "1e3"; any other unreadable text throws NumberFormatException,
                                // which is caught below.
                                double a = Double.parseDouble(sideAEditText.getText().toString());
                                double b = Double.parseDouble(sideBEditText.getText().toString());
                                double c = Double.parseDouble(sideCEditText.getText().toString());
                                // Heron's formula
                                double s = (a + b + c) / 2;
                                // Example: sides 3, 4 and 5 give s = 6 and 6*3*2*1 = 36, so the
                                // area is 6 and the text is "6.000". Sides that cannot form a
                                // triangle make the product negative, so sqrt returns NaN, which
                                // is shown as "NaN".
                                double ar = Math.sqrt(s * (s - a) * (s - b) * (s - c));
                                // String.format with no locale uses the device default, so the
                                // decimal separator may be a comma.
                                result.setText("" + String.format("%.3f", ar));
                            } else {
                                Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                            }
                        } else if (spinnerID.getSelectedItemPosition() == 1) {
                            if (!baseEditText.getText().toString().equals("") && !heightEditText.getText().toString().equals("")) {
                                double base = Double.parseDouble(baseEditText.getText().toString());
                                double height = Double.parseDouble(heightEditText.getText().toString());
                                // Example: base 10 and height 4 give 40 / 2 = 20, shown as
                                // "20.000".
                                double ar = base * height / 2;
                                result.setText("" + String.format("%.3f", ar));
                                // Logs the inputs and the area, tab-separated, under the tag
                                // "base" at error level.
                                Log.e("base", base + "\t" + height + "\t" + ar + "\t");
                            } else {
                                Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                            }
                        } else if (spinnerID.getSelectedItemPosition() == 2) {
                            if (!sideAEditText2.getText().toString().equals("") && !sideBEditText2.getText().toString().equals("") &&
                                    !angleEditText.getText().toString().equals("")) {
                                double a = Double.parseDouble(sideAEditText2.getText().toString());
                                double b = Double.parseDouble(sideBEditText2.getText().toString());
                                // Here c is the angle in degrees, not a third side.
                                double c = Double.parseDouble(angleEditText.getText().toString());
                                // The angle is taken in degrees and converted with 3.14159/180.
                                // Example: sides 2 and 3 with an angle of 90 give sin ≈ 1, so the area
                                // is about 2 * 3 / 2 = 3.000.
                                double ar = a * b * Math.sin(c * (3.14159 / 180)) / 2;
                                result.setText("" + String.format("%.3f", ar));
                            } else {
                                Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    // Reached when a field in the chosen mode holds text parseDouble cannot read;
                    // the result text keeps its previous value.
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The listener is needed only for the close event, which can come only after show() in the
        // click handler.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reads the fields and the spinner position when the ad closes, so the values
                // present then are used, not those at the moment of the click.
                try {
                    if (spinnerID.getSelectedItemPosition() == 0) {

                        if (!sideAEditText.getText().toString().equals("") && !sideBEditText.getText().toString().equals("")
                                && !sideCEditText.getText().toString().equals("")) {
                            // Same rules as the direct path: empty fields and unparsable text
                            // produce a toast.
                            double a = Double.parseDouble(sideAEditText.getText().toString());
                            double b = Double.parseDouble(sideBEditText.getText().toString());
                            double c = Double.parseDouble(sideCEditText.getText().toString());
                            // Heron's formula
                            double s = (a + b + c) / 2;
                            // Example with sides 5, 5 and 6: s = 8 and 8*3*3*2 = 144, so the area
                            // is 12, shown as "12.000".
                            double ar = Math.sqrt(s * (s - a) * (s - b) * (s - c));
                            result.setText("" + String.format("%.3f", ar));
                        } else {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        }
                    } else if (spinnerID.getSelectedItemPosition() == 1) {
                        if (!baseEditText.getText().toString().equals("") && !heightEditText.getText().toString().equals("")) {
                            double base = Double.parseDouble(baseEditText.getText().toString());
                            double height = Double.parseDouble(heightEditText.getText().toString());
                            double ar = base * height / 2;
                            result.setText("" + String.format("%.3f", ar));
                            Log.e("base", base + "\t" + height + "\t" + ar + "\t");
                        } else {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        }
                    } else if (spinnerID.getSelectedItemPosition() == 2) {
                        if (!sideAEditText2.getText().toString().equals("") && !sideBEditText2.getText().toString().equals("") &&
                                !angleEditText.getText().toString().equals("")) {
                            double a = Double.parseDouble(sideAEditText2.getText().toString());
                            double b = Double.parseDouble(sideBEditText2.getText().toString());
                            // Example: sides 4 and 5 at 30 degrees give sin ≈ 0.5, so 4*5*0.5/2 ≈
                            // 5, shown as "5.000".
                            double c = Double.parseDouble(angleEditText.getText().toString());
                            // Same degrees conversion as the click handler.
                            double ar = a * b * Math.sin(c * (3.14159 / 180)) / 2;
                            result.setText("" + String.format("%.3f", ar));
                        } else {
                            Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (NumberFormatException e) {
                    // This is the same toast as for empty fields, so the user sees one message for
                    // both empty and unreadable input.
                    Toast.makeText(getActivity(), "Please Enter Required Values", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The returned view is the tree whose children the fields and listeners refer to.
        return view;
    }


}
