/*
 * Collects the settings for a land area calculation and launches LandAreaCalculationActivity with
 * them. onCreate sets up the optional banner and interstitial ads, fills the input unit, output
 * unit and side count spinners, and wires the listeners. The radio buttons switch the output list
 * between the global subset and the full unit table, and picking an output unit prefills its
 * square-foot factor for the user to edit. next() turns the spinner positions and the edited
 * factor into intent extras. It runs straight from Next, or after the interstitial closes. The
 * output spinner and next() must both index the list that matches the checked radio button.
 */
package com.torrevio.landarea.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.torrevio.landarea.Adcheck;
import com.torrevio.landarea.BuildConfig;
import com.torrevio.landarea.Model.ModelOutputUnit;
import com.torrevio.landarea.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class LandCalculationSettingsActivity extends AppCompatActivity {
    public Spinner inputSpinner;
    public Spinner outputSpinner;
    public Spinner noOfSidesSpinner;
    public TextView unitSelectedTextView;
    public LinearLayout unitValueLayout;
    public EditText unitValueEditText;
    public Button nextButton;
    public RadioGroup radioGroup;
    public RadioButton globalRadioButton;
    public RadioButton asianRadioButton;
    public Button Edit;

    /**
     * Input unit names in spinner order; next() sends the selected name, not its index.
     */
    ArrayList<String> inputArray;
    /**
     * Side counts stored as the strings 3, 4 and 5; next() parses the chosen one to an int.
     */
    ArrayList<String> sidesArray;

    AdView mAdView;

    LinearLayout adContainer;
    /**
     * The interstitial's listener calls next() when the ad closes, so the Next click is resumed
     * after the ad.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_calculation_settings);



        // The interstitial is created even when ads are off, because the Next handler checks it
        // either way; unloaded, it falls through to next().
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(BuildConfig.next_interstitial);


        Bundle extras = new Bundle();
        // The consent status decides whether both the banner and interstitial requests carry
        // npa=1.
        ConsentInformation consentInformation = ConsentInformation.getInstance(LandCalculationSettingsActivity.this);
        if(!Adcheck.isPaidadcheck()) {
            adContainer = this.findViewById(R.id.banner_container);
            mAdView = new AdView(this);
            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(BuildConfig.setting_Activity_banner_ad_unit_id);
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            adContainer.addView(mAdView);

            // Non-personalized consent puts the same npa extras on both requests; any other status
            // sends both requests plain.
            if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {

                extras.putString("npa", "1");
                Log.d("eucon", "Nop");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mAdView.loadAd(adRequest);
                //This code for Interstitial Ad
                AdRequest adRequest1 = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mInterstitialAd.loadAd(adRequest1);
            } else {
                Log.d("eucon", "Pp");
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
                //This code for Interstitial Ad
                AdRequest adRequest1 = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest1);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("Land Area Calculator");


        inputSpinner = findViewById(R.id.inputSpinner);
        outputSpinner = findViewById(R.id.outputSpinner);
        noOfSidesSpinner = findViewById(R.id.numberOfSidesSpinner);
        unitSelectedTextView = findViewById(R.id.unitSelectedTextView);
        unitValueLayout = findViewById(R.id.unitValueLayout);
        unitValueEditText = findViewById(R.id.unitValueEditText);
        nextButton = findViewById(R.id.nextButton);
        radioGroup = findViewById(R.id.radioGroup);
        globalRadioButton = findViewById(R.id.globalRadioButton);
        asianRadioButton = findViewById(R.id.asianRadioButton);
        Edit = findViewById(R.id.Eidt);

        // Starting with global checked matches the output adapter below, which is built from the
        // global names.
        globalRadioButton.setChecked(true);
        // Kept hidden until an output unit is selected or a radio button is clicked.
        unitValueLayout.setVisibility(View.GONE);

        inputArray = new ArrayList<String>();
        inputArray.add("Feet");
        inputArray.add("Meters");
        inputArray.add("Yards");
        inputArray.add("Kilo Meters");
        inputArray.add("Miles");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(LandCalculationSettingsActivity.this, R.layout.support_simple_spinner_dropdown_item, inputArray);
        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        this.inputSpinner.setAdapter(arrayAdapter);

        // The initial output list is the global subset, so spinner positions index
        // getGlobalOutputUnit() at first.
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter(LandCalculationSettingsActivity.this, R.layout.support_simple_spinner_dropdown_item, getGlobalNamesOutputUnit());
        arrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        this.outputSpinner.setAdapter(arrayAdapter2);


        Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitValueEditText.requestFocus();
                // Focuses the unit value field and asks the input method to show the keyboard for
                // it.
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(unitValueEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        outputSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                unitValueLayout.setVisibility(View.VISIBLE);
                Log.d("unitdebug", "yes");
                // position indexes the list matching the checked button. For example, global
                // position 0 is Acre, because Ankanam is flagged and skipped, so the label reads
                // "1 Acre =" and the field gets 43560.0.
                if (globalRadioButton.isChecked()) {
                    ModelOutputUnit output = getGlobalOutputUnit().get(position);
                    // The edit text is prefilled with the unit's size in square feet, which
                    // next() later parses as the conversion factor.
                    unitValueEditText.setText(String.valueOf(output.getValueInSquareFeet()));
                    unitSelectedTextView.setText("1 " + output.getUnit() + " =");
                } else if (asianRadioButton.isChecked()) {
                    // The "asian" list is the whole table of 37 units, regional and global
                    // together; its position 0 is Ankanam, with factor 72.
                    ModelOutputUnit output = getOutputUnits().get(position);
                    unitValueEditText.setText(String.valueOf(output.getValueInSquareFeet()));
                    unitSelectedTextView.setText("1 " + output.getUnit() + " =");
                } else {
                    Log.d("unitdebug", "yes" + position);
                    Log.d("unitdebug", "yes" + position);
                    ModelOutputUnit output = getGlobalOutputUnit().get(position);
                    Log.d("unitdebug", output.getUnit() + "");
                    unitValueEditText.setText(String.valueOf(output.getValueInSquareFeet()));
                    unitSelectedTextView.setText("1 " + output.getUnit() + " =");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sidesArray = new ArrayList<String>();
        sidesArray.add("3");
        sidesArray.add("4");
        sidesArray.add("5");
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter(LandCalculationSettingsActivity.this, R.layout.support_simple_spinner_dropdown_item, sidesArray);
        arrayAdapter3.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        this.noOfSidesSpinner.setAdapter(arrayAdapter3);


        globalRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the group first leaves only this button checked.
                radioGroup.clearCheck();
                globalRadioButton.setChecked(true);
                unitValueLayout.setVisibility(View.VISIBLE);
                // Swapping the adapter makes later spinner positions refer to the global list,
                // which next() also uses while this button is checked.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter(LandCalculationSettingsActivity.this, R.layout.support_simple_spinner_dropdown_item, getGlobalNamesOutputUnit());
                arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                outputSpinner.setAdapter(arrayAdapter);


            }
        });
        asianRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroup.clearCheck();
                asianRadioButton.setChecked(true);
                unitValueLayout.setVisibility(View.VISIBLE);
                // The full name list has the same order as getOutputUnits(), so positions line up
                // with that table.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter(LandCalculationSettingsActivity.this, R.layout.support_simple_spinner_dropdown_item, getNamesOutputUnit());
                arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                outputSpinner.setAdapter(arrayAdapter);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the interstitial is ready it shows, and next() waits for onAdClosed;
                // otherwise the user moves on at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    next();

                }
            }

        });
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                next();

            }
        });
    }

    void next(){
        Intent intent = new Intent(this, LandAreaCalculationActivity.class);
        // The input unit is sent as its display name.
        intent.putExtra("input", inputArray.get(inputSpinner.getSelectedItemPosition()));
        // An empty or non-numeric unit value keeps the user here with a message.
        try {
            // The parsed value is sent as the "output" extra, the number of square feet in one
            // output unit as edited. For example, "43560.0" becomes 43560f. Parsing happens before
            // startActivity, so a bad value returns early and nothing is launched.
            intent.putExtra("output", Float.parseFloat(unitValueEditText.getText().toString()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please Enter Required Values", Toast.LENGTH_SHORT).show();
            return;
        }
        // The unit name comes from the same list the spinner was built from, picked by the checked
        // button.
        if (globalRadioButton.isChecked()) {
            intent.putExtra("outputUnit", getGlobalOutputUnit().get(outputSpinner.getSelectedItemPosition()).getUnit());
        } else if (asianRadioButton.isChecked()) {
            intent.putExtra("outputUnit", getOutputUnits().get(outputSpinner.getSelectedItemPosition()).getUnit());

        }
        // For example, the selected "4" is sent as the int 4.
        intent.putExtra("sides", Integer.parseInt(sidesArray.get(noOfSidesSpinner.getSelectedItemPosition())));
        startActivity(intent);

    }
    /**
     * Builds a fresh table on each call. The second argument is square feet per unit. The third is
     * the flag the global getters filter on: true keeps the unit out of the global subset. The
     * order here is the order of the full spinner list.
     */
    public ArrayList<ModelOutputUnit> getOutputUnits() {
        ArrayList<ModelOutputUnit> units = new ArrayList<ModelOutputUnit>();

        units.add(new ModelOutputUnit("Ankanam", 72, true));
        units.add(new ModelOutputUnit("Acre", 43560, false));
        units.add(new ModelOutputUnit("Are", 1076.39f, false));
        units.add(new ModelOutputUnit("Centiare", 10.7639f, false));
        units.add(new ModelOutputUnit("Cent", 435.6f, false));
        units.add(new ModelOutputUnit("Chatak", 180, true));
        units.add(new ModelOutputUnit("Lat", 653400, true));

        units.add(new ModelOutputUnit("Bega", 21779.2f, true));
        units.add(new ModelOutputUnit("Karam", 30.25f, true));

        units.add(new ModelOutputUnit("Decimal", 435.6f, false));
        units.add(new ModelOutputUnit("Ghumaon", 43560, true));
        units.add(new ModelOutputUnit("Ground", 2400, true));
        units.add(new ModelOutputUnit("Guntha", 1089, true));

        units.add(new ModelOutputUnit("Hectare", 107639.1f, false));

        units.add(new ModelOutputUnit("Kanal", 5445, true));
        units.add(new ModelOutputUnit("Killa", 43560, true));
        units.add(new ModelOutputUnit("Kranta", 72, true));

        units.add(new ModelOutputUnit("Kuncham", 4356, true));
        units.add(new ModelOutputUnit("Lecha", 144, true));

        units.add(new ModelOutputUnit("Marla", 272.25f, true));
        units.add(new ModelOutputUnit("Murabba", 1089000, true));

        units.add(new ModelOutputUnit("Nalli", 2160, true));
        units.add(new ModelOutputUnit("Perch", 272.25f, true));

        units.add(new ModelOutputUnit("Rood", 10890, true));
        units.add(new ModelOutputUnit("Sarsahi (Square Karam)", 30.25f, true));

        units.add(new ModelOutputUnit("Shatak", 435.6f, true));
        units.add(new ModelOutputUnit("Square Centimeters", 0.00107639f, false));
        units.add(new ModelOutputUnit("Square Feet", 1f, false));
        units.add(new ModelOutputUnit("Square Inch", 0.0069444f, false));
        units.add(new ModelOutputUnit("Square Kilometer", 10763676, false));
        units.add(new ModelOutputUnit("Square Meter", 10.76391f, false));
        units.add(new ModelOutputUnit("Square Mile", 27878400, false));
        units.add(new ModelOutputUnit("Square Yard", 9, false));

        units.add(new ModelOutputUnit("Bigha", 8712, true));
        units.add(new ModelOutputUnit("Biswa", 871.2f, true));
        units.add(new ModelOutputUnit("Dhur", 68.0625f, true));
        units.add(new ModelOutputUnit("Kattha", 1361.25f, true));

        return units;
    }

    /**
     * Names of all 37 units in table order, so index i here matches getOutputUnits().get(i).
     */
    public ArrayList<String> getNamesOutputUnit() {
        ArrayList<String> units = new ArrayList<String>();
        for (int i = 0; i < getOutputUnits().size(); i++) {
            units.add(getOutputUnits().get(i).getUnit());
        }
        return units;
    }

    /**
     * Names of the non-regional units only; its order must match getGlobalOutputUnit() so positions
     * agree.
     */
    public ArrayList<String> getGlobalNamesOutputUnit() {
        ArrayList<String> units = new ArrayList<String>();
        for (int i = 0; i < getOutputUnits().size(); i++) {
            if (!getOutputUnits().get(i).getIndian()) {
                units.add(getOutputUnits().get(i).getUnit());
            }
        }
        return units;
    }

    /**
     * Uses the same filter as getGlobalNamesOutputUnit and gives 13 units; for example, index 7 is
     * Square Feet with factor 1.
     */
    public ArrayList<ModelOutputUnit> getGlobalOutputUnit() {
        ArrayList<ModelOutputUnit> objects = new ArrayList<ModelOutputUnit>();
        for (int i = 0; i < getOutputUnits().size(); i++) {
            if (!getOutputUnits().get(i).getIndian()) {
                objects.add(getOutputUnits().get(i));
            }
        }
        return objects;
    }

    // The banner exists only when ads are shown, and is released with the activity.
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation runs the back action and reports the event as handled.
        Log.d("check85", "yes");
        onBackPressed();
        return true;
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Same pixel-to-dp truncation as in the area activity, giving the width in dp for the
        // adaptive banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
