/*
 * Collects the side lengths of a three-, four- or five-sided plot, works out its area and opens
 * LandReportActivity with the lengths, units and area. onCreate reads the side count, input unit,
 * output unit and area divisor from the starting intent and shows only the entry rows that count
 * and unit need. It also loads a banner and an interstitial ad unless Adcheck.isPaidadcheck()
 * returns true. A tap on the calculate button either shows the loaded interstitial and leaves the
 * calculation to the ad listener's onAdClosed, or calculates at once. Both handlers hold the same
 * calculation code over the same fields, so a change to one must be copied to the other. Each path
 * works in feet, applies Heron's formula to triangles or Brahmagupta's to four sides, divides the
 * square-foot area by the divisor and starts the report.
 */
package com.torrevio.landarea.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrevio.landarea.Adcheck;
import com.torrevio.landarea.BuildConfig;
import com.torrevio.landarea.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Fields are public and are set once in onCreate; the click handler and the ad listener read them
 * later, so every view must be bound before those listeners are attached.
 */
public class LandAreaCalculationActivity extends AppCompatActivity {

    /**
     * Side count from the "sides" extra, default 4. Only 3, 4 and 5 select a layout and a formula;
     * any other value leaves the inflated layout as it is, and a tap then does nothing beyond the
     * ad check.
     */
    public int noOfSides ;
    /**
     * Divisor applied to the square-foot area, from the "output" extra with a default of 1f, which
     * leaves the result in square feet. A 6 sq ft triangle with a divisor of 2 is reported as 3; a
     * divisor of 0 turns a positive area into Infinity.
     */
    public float outputMultiplier ;
    /**
     * Unit name from the "input" extra, compared by exact text with "Feet", "Meters", "Yards",
     * "Kilo Meters" and "Miles". onCreate calls equals on it with no null check, so the starting
     * intent must carry this extra.
     */
    public String inputUnit ;
    /**
     * Label from the "outputUnit" extra; it is only forwarded to the report and takes no part in
     * the arithmetic.
     */
    public String outputUnit;

    /**
     * Unit labels beside each single-value side row; all of them, and the two diagonal unit
     * labels, show the raw inputUnit text.
     */
    public TextView side1Unit;
    public TextView side2Unit;
    public TextView side3Unit;
    public TextView side4Unit;
    public TextView side5Unit;

    /**
     * Row labels for the single-value layout; the third or fourth is relabelled as the closing
     * side CA or DA when the plot has three or four sides.
     */
    public TextView side1TextView;
    public TextView side2TextView;
    public TextView side3TextView;
    public TextView side4TextView;
    public TextView side5TextView;

    /**
     * Row labels for the feet-and-inch layout, relabelled in step with the single-value labels.
     */
    public TextView side1FootTextView;
    public TextView side2FootTextView;
    public TextView side3FootTextView;
    public TextView side4FootTextView;
    public TextView side5FootTextView;

    /**
     * Unit labels of the two diagonal rows, which only a five-sided plot shows.
     */
    public TextView diagonalACUnit;
    public TextView diagonalADUnit;


    /**
     * One field per side, read whenever inputUnit is anything other than "Feet".
     */
    public EditText side1EditText;
    public EditText side2EditText;
    public EditText side3EditText;
    public EditText side4EditText;
    public EditText side5EditText;

    /**
     * Whole-feet part of each side in the feet layout. These are the required fields, and their
     * values, without inches, are what the report receives as side lengths.
     */
    public EditText sideAFootEditText;
    public EditText sideBFootEditText;
    public EditText sideCFootEditText;
    public EditText sideDFootEditText;
    public EditText sideEFootEditText;

    /**
     * Inch part of each side. Optional: an empty field counts as 0 and any number is added as
     * inches divided by 12, so 6 adds 0.5 ft and 18 adds 1.5 ft.
     */
    public EditText sideAInchEditText;
    public EditText sideBInchEditText;
    public EditText sideCInchEditText;
    public EditText sideDInchEditText;
    public EditText sideEInchEditText;

    /**
     * Diagonals from corner A to corners C and D in the single-value layout; required only for
     * five sides, where they cut the pentagon into three triangles.
     */
    public EditText diagonalACEditText;
    public EditText diagonalADEditText;

    /**
     * Whole-feet part of the two diagonals in the feet layout.
     */
    public EditText diagonalACFootEditText;
    public EditText diagonalADFootEditText;

    /**
     * Inch part of the two diagonals, optional in the same way as the side inch fields.
     */
    public EditText diagonalACInchEditText;
    public EditText diagonalADInchEditText;

    public Button calculateButton;

    /**
     * Single-value rows shown or hidden by side count: rows 4 and 5 hide for three sides, row 5
     * for four.
     */
    public LinearLayout side1Layout;
    public LinearLayout side2Layout;
    public LinearLayout side3Layout;
    public LinearLayout side4Layout;
    public LinearLayout side5Layout;

    /**
     * Shows a drawing matched to the side count.
     */
    ImageView imageView;

    /**
     * Containers for the two input styles; exactly one is visible, chosen by whether inputUnit
     * equals "Feet".
     */
    public LinearLayout footLayout;
    public LinearLayout MetersLayout;
    /**
     * Feet-layout rows for sides D and E, hidden together with their single-value counterparts.
     */
    public LinearLayout sideDFootLayout;
    public LinearLayout sideEFootLayout;

    /**
     * Diagonal rows of the single-value layout, visible only for five sides.
     */
    public LinearLayout diagonalACLayout;
    public LinearLayout diagonalADLayout;

    /**
     * Diagonal rows of the feet layout, with the same visibility as the single-value diagonal
     * rows.
     */
    public LinearLayout diagonalFootACLayout;
    public LinearLayout diagonalFootADLayout;

    /**
     * Created in every onCreate but loaded only when ads are shown. Whether it reports loaded
     * decides whether a tap calculates at once or waits for onAdClosed.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Banner container and banner view; both stay null when Adcheck.isPaidadcheck() returns true,
     * which is why onDestroy checks mAdView before releasing it.
     */
    LinearLayout adContainer;
    AdView mAdView;


    /**
     * Order matters here. The layout is inflated before any findViewById, views are bound before
     * the intent values fill labels and visibility, and the listeners come last so they only ever
     * read bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_area_calculation);
        // The ad unit id has to be set before loadAd, which happens further down only when ads are
        // shown.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(BuildConfig.landcal_interstitial);


        // One extras bundle serves both the banner and the interstitial request, so both carry the
        // same consent flag.
        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(LandAreaCalculationActivity.this);

        // When Adcheck.isPaidadcheck() returns true no ad is requested, so mInterstitialAd never
        // loads and every tap calculates directly.
        if (!Adcheck.isPaidadcheck()){

            adContainer = findViewById(R.id.banner_container);
            mAdView = new AdView(this);
            // Width comes from getAdSize and must be set on the view before it loads a request.
            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);

            mAdView.setAdUnitId(BuildConfig.landentery_Activity_banner_ad_unit_id);
            // Clearing the container first leaves exactly one banner in it even if the layout
            // already held a child view.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            adContainer.addView(mAdView);
            // Non-personalised consent puts npa=1 into the extras, the AdMob adapter flag for
            // non-personalised ads; any other consent status sends a plain request with no extras.
            if(consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED))
            {
                extras.putString("npa", "1");
                Log.d("eucon","Nop");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mAdView.loadAd(adRequest);

                // The interstitial gets its own request built from the same extras bundle.
                AdRequest interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                mInterstitialAd.loadAd(interstitialRequest);

            }
            else
            {
                Log.d("eucon","Pp");
                // Plain requests here carry no extras bundle at all.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                AdRequest interstitialRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(interstitialRequest);

            }
        }


        // Shows the Up arrow; a tap on it reaches onSupportNavigateUp, which acts as Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        side1Layout = findViewById(R.id.side1Layout);
        side2Layout = findViewById(R.id.side2Layout);
        side3Layout = findViewById(R.id.side3Layout);
        side4Layout = findViewById(R.id.side4Layout);
        side5Layout = findViewById(R.id.side5Layout);

        imageView = findViewById(R.id.image);

        footLayout = findViewById(R.id.footLayout);
        MetersLayout = findViewById(R.id.meterLayout);
        sideDFootLayout = findViewById(R.id.sideDFootLayout);
        sideEFootLayout = findViewById(R.id.sideEFootLayout);
        diagonalACLayout = findViewById(R.id.diagonaalACLayout);
        diagonalADLayout = findViewById(R.id.diagonalADLayout);

        diagonalFootACLayout = findViewById(R.id.diagonalACFootLayout);
        diagonalFootADLayout = findViewById(R.id.diagonalADFootLayout);

        side1Unit = findViewById(R.id.side1Unit);
        side2Unit = findViewById(R.id.side2Unit);
        side3Unit = findViewById(R.id.side3Unit);
        side4Unit = findViewById(R.id.side4Unit);
        side5Unit = findViewById(R.id.side5Unit);

        side1TextView = findViewById(R.id.side1TextView);
        side2TextView = findViewById(R.id.side2TextView);
        side3TextView = findViewById(R.id.side3TextView);
        side4TextView = findViewById(R.id.side4TextView);
        side5TextView = findViewById(R.id.side5TextView);

        side1FootTextView = findViewById(R.id.side1FootTextView);
        side2FootTextView = findViewById(R.id.side2FootTextView);
        side3FootTextView = findViewById(R.id.side3FootTextView);
        side4FootTextView = findViewById(R.id.side4FootTextView);
        side5FootTextView = findViewById(R.id.side5FootTextView);

        diagonalACUnit = findViewById(R.id.diagonalACUnit);
        diagonalADUnit = findViewById(R.id.diagonalADUnit);

        side1EditText = findViewById(R.id.side1EditText);
        side2EditText = findViewById(R.id.side2EditText);
        side3EditText = findViewById(R.id.side3EditText);
        side4EditText = findViewById(R.id.side4EditText);
        side5EditText = findViewById(R.id.side5EditText);

        sideAFootEditText = findViewById(R.id.sideAFootEditText);
        sideBFootEditText = findViewById(R.id.sideBFootEditText);
        sideCFootEditText = findViewById(R.id.sideCFootEditText);
        sideDFootEditText = findViewById(R.id.sideDFootEditText);
        sideEFootEditText = findViewById(R.id.sideEFootEditText);

        sideAInchEditText = findViewById(R.id.sideAInchEditText);
        sideBInchEditText = findViewById(R.id.sideBInchEditText);
        sideCInchEditText = findViewById(R.id.sideCInchEditText);
        sideDInchEditText = findViewById(R.id.sideDInchEditText);
        sideEInchEditText = findViewById(R.id.sideEInchEditText);

        diagonalACEditText = findViewById(R.id.diagonalACEditText);
        diagonalADEditText = findViewById(R.id.diagonalADEditText);

        diagonalACFootEditText = findViewById(R.id.diagonalACFootEditText);
        diagonalADFootEditText = findViewById(R.id.diagonalADFootEditText);

        diagonalACInchEditText = findViewById(R.id.diagonalACInchEditText);
        diagonalADInchEditText = findViewById(R.id.diagonalADInchEditText);

        calculateButton = findViewById(R.id.calculateButton);

        Intent intent = getIntent();
        // Missing extras fall back to four sides and a divisor of 1; the two unit strings have no
        // fallback and stay null when absent.
        noOfSides = intent.getIntExtra("sides", 4);
        outputMultiplier = intent.getFloatExtra("output", 1f);
        outputUnit = intent.getStringExtra("outputUnit");
        inputUnit = intent.getStringExtra("input");

        // Each unit label shows the input unit string exactly as received.
        side1Unit.setText(inputUnit);
        side2Unit.setText(inputUnit);
        side3Unit.setText(inputUnit);
        side4Unit.setText(inputUnit);
        side5Unit.setText(inputUnit);

        diagonalACUnit.setText(inputUnit);
        diagonalADUnit.setText(inputUnit);
        // Only 3, 4 and 5 have branches; each sets the title, the picture and which rows show. Any
        // other count keeps the inflated layout and its title.
        if(noOfSides == 3)
        {
            setTitle("3 Sides Land Area Calculator");
            imageView.setImageResource(R.drawable.threesided);
            side1Layout.setVisibility(View.VISIBLE);
            side2Layout.setVisibility(View.VISIBLE);
            side3Layout.setVisibility(View.VISIBLE);
            side4Layout.setVisibility(View.GONE);
            side5Layout.setVisibility(View.GONE);
            // In a triangle the third row is the side that runs back to corner A, so both of its
            // labels read CA.
            side3TextView.setText("Side CA :");
            side3FootTextView.setText("Side CA :");
            sideDFootLayout.setVisibility(View.GONE);
            sideEFootLayout.setVisibility(View.GONE);
            diagonalACLayout.setVisibility(View.GONE);
            diagonalADLayout.setVisibility(View.GONE);
            diagonalFootACLayout.setVisibility(View.GONE);
            diagonalFootADLayout.setVisibility(View.GONE);

        }
        else if(noOfSides == 4)
        {
            // For four sides the fourth row closes the shape back to A, and no diagonal is asked
            // for.
            imageView.setImageResource(R.drawable.foursided);
            setTitle("4 Sides Land Area Calculator");
            side1Layout.setVisibility(View.VISIBLE);
            side2Layout.setVisibility(View.VISIBLE);
            side3Layout.setVisibility(View.VISIBLE);
            side4Layout.setVisibility(View.VISIBLE);
            side5Layout.setVisibility(View.GONE);
            side4TextView.setText("Side DA :");
            side4FootTextView.setText("Side DA :");
            sideDFootLayout.setVisibility(View.VISIBLE);
            sideEFootLayout.setVisibility(View.GONE);
            diagonalACLayout.setVisibility(View.GONE);
            diagonalADLayout.setVisibility(View.GONE);
            diagonalFootACLayout.setVisibility(View.GONE);
            diagonalFootADLayout.setVisibility(View.GONE);

        }
        else if(noOfSides == 5)
        {
            // Five sides need both diagonals as well, so every side row and both diagonal rows
            // show.
            imageView.setImageResource(R.drawable.fivesided);
            setTitle("5 Sides Land Area Calculator");
            side1Layout.setVisibility(View.VISIBLE);
            side2Layout.setVisibility(View.VISIBLE);
            side3Layout.setVisibility(View.VISIBLE);
            side4Layout.setVisibility(View.VISIBLE);
            side5Layout.setVisibility(View.VISIBLE);
            sideDFootLayout.setVisibility(View.VISIBLE);
            sideEFootLayout.setVisibility(View.VISIBLE);
            diagonalACLayout.setVisibility(View.VISIBLE);
            diagonalADLayout.setVisibility(View.VISIBLE);
            diagonalFootACLayout.setVisibility(View.VISIBLE);
            diagonalFootADLayout.setVisibility(View.VISIBLE);
        }

        // An exact match on "Feet" picks the feet-and-inch layout; every other string, including
        // one no conversion below handles, gets the single-value layout.
        if(inputUnit.equals("Feet"))
        {
            footLayout.setVisibility(View.VISIBLE);
            MetersLayout.setVisibility(View.GONE);
        }
        else
        {
            MetersLayout.setVisibility(View.VISIBLE);
            footLayout.setVisibility(View.GONE);
        }


        // The button handler and the ad listener below run the same calculation; the handler only
        // runs it itself when no interstitial is ready.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loaded interstitial is shown and the calculation moves to onAdClosed, so the
                // report opens only after the ad is dismissed. loadAd runs only in onCreate, so at
                // most one interstitial is loaded per activity instance.
                if(mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
                else
                {
                    // A parse failure in any branch lands in the catch at the end and shows the
                    // same message as an empty field, without opening the report.
                    try {
                    double sidediagonalAC,sidediagonalAD;
                    double sideA,sideB,sideC,sideD,sideE;
                    // Feet input reads separate feet and inch fields; every other unit reads one
                    // field per side and converts it to feet.
                    if(inputUnit.equals("Feet"))
                    {
                        if(noOfSides == 3)  //IF NO OF SIDES SELECTED IS 3
                        {
                            // Only the whole-foot fields are required, and an empty inch field
                            // counts as 0. Non-numeric text such as "." gets the same message as
                            // an empty field.
                            if(!sideAFootEditText.getText().toString().equals("") && !sideBFootEditText.getText().toString().equals("") && !sideCFootEditText.getText().toString().equals(""))
                            {
                                // The foot fields are parsed here and again when the intent is
                                // filled, so the area includes the inches while the forwarded side
                                // lengths are the whole-foot values alone.
                                sideA = Double.parseDouble(sideAFootEditText.getText().toString());
                                sideB = Double.parseDouble(sideBFootEditText.getText().toString());
                                sideC = Double.parseDouble(sideCFootEditText.getText().toString());

                                double sideAInch,sideBInch,sideCInch;



                                // Inch values are not limited to 0 to 11; whatever number is typed
                                // is divided by 12.
                                if(sideAInchEditText.getText().toString().equals(""))
                                {
                                    sideAInch = 0;
                                }
                                else
                                {
                                    sideAInch = Double.parseDouble(sideAInchEditText.getText().toString());
                                }
                                if(sideBInchEditText.getText().toString().equals(""))
                                {
                                    sideBInch = 0;
                                }
                                else
                                {
                                    sideBInch = Double.parseDouble(sideBInchEditText.getText().toString());
                                }
                                if(sideCInchEditText.getText().toString().equals(""))
                                {
                                    sideCInch = 0;
                                }
                                else
                                {
                                    sideCInch = Double.parseDouble(sideCInchEditText.getText().toString());
                                }



                                // Inches become fractions of a foot: 10 ft with 6 in gives 10 +
                                // 6/12 = 10.5 ft.
                                sideA += sideAInch/12;
                                sideB += sideBInch/12;
                                sideC += sideCInch/12;


                                // Heron's formula: s is half the perimeter and the area is the
                                // root of s(s-a)(s-b)(s-c). For sides 3, 4 and 5 ft, s = 6 and the
                                // product 3·6·2·1 = 36 gives 6 sq ft.
                                double s = (sideA+sideB+sideC)/2;
                                // If one side is at least as long as the other two together, a
                                // factor is zero or negative; a negative product makes Math.sqrt
                                // return NaN, which this path divides and forwards as it is.
                                double area = Math.sqrt((s-sideA)*s*(s-sideB)*(s-sideC));
                                // The square-foot area is divided by the caller's divisor; with
                                // the default 1 it stays in square feet.
                                area /= outputMultiplier;
                                // Report extras: "sides" as a String, each side as a double, both
                                // unit strings, and "area" as a double.
                                Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                                intent.putExtra("sides","3");
                                intent.putExtra("sidesA",Double.parseDouble(sideAFootEditText.getText().toString()));
                                intent.putExtra("sidesB",Double.parseDouble(sideBFootEditText.getText().toString()));
                                intent.putExtra("sidesC",Double.parseDouble(sideCFootEditText.getText().toString()));
                                intent.putExtra("inputUnit", inputUnit);
                                intent.putExtra("outputUnit",outputUnit);
                                intent.putExtra("area",area);
                                Log.e("area",area+"\t"+Math.sqrt((s-sideA)*s*(s-sideB)*(s-sideC)));
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if(noOfSides == 4) //IF NO OF SIDES SELECTED IS 4
                        {
                            // All four foot fields are required; the inch fields stay optional.
                            if(!sideAFootEditText.getText().toString().equals("") && !sideBFootEditText.getText().toString().equals("") && !sideCFootEditText.getText().toString().equals("") && !sideDFootEditText.getText().toString().equals(""))
                            {
                                sideA = Double.parseDouble(sideAFootEditText.getText().toString());
                                sideB = Double.parseDouble(sideBFootEditText.getText().toString());
                                sideC = Double.parseDouble(sideCFootEditText.getText().toString());
                                sideD = Double.parseDouble(sideDFootEditText.getText().toString());

                                double sideAInch,sideBInch,sideCInch,sideDInch;



                                if(sideAInchEditText.getText().toString().equals(""))
                                {
                                    sideAInch = 0;
                                }
                                else
                                {
                                    sideAInch = Double.parseDouble(sideAInchEditText.getText().toString());
                                }
                                if(sideBInchEditText.getText().toString().equals(""))
                                {
                                    sideBInch = 0;
                                }
                                else
                                {
                                    sideBInch = Double.parseDouble(sideBInchEditText.getText().toString());
                                }
                                if(sideCInchEditText.getText().toString().equals(""))
                                {
                                    sideCInch = 0;
                                }
                                else
                                {
                                    sideCInch = Double.parseDouble(sideCInchEditText.getText().toString());
                                }
                                if(sideDInchEditText.getText().toString().equals(""))
                                {
                                    sideDInch = 0;
                                }
                                else
                                {
                                    sideDInch = Double.parseDouble(sideDInchEditText.getText().toString());
                                }



                                // Each side becomes feet plus inches over 12 before the formula
                                // uses it.
                                sideA += sideAInch/12;
                                sideB += sideBInch/12;
                                sideC += sideCInch/12;
                                sideD += sideDInch/12;


                                // Brahmagupta's formula: the root of (s-a)(s-b)(s-c)(s-d) with s
                                // half the perimeter, exact for a quadrilateral whose corners lie
                                // on one circle, such as a rectangle. A 10 by 20 ft rectangle
                                // gives s = 30 and the root of 20·10·20·10 = 40000, so 200 sq ft.
                                double s = (sideA+sideB+sideC+sideD)/2;
                                // With sides 1, 1, 1 and 10, s = 6.5 and one factor is -3.5; the
                                // product is negative and the area NaN.
                                double area = Math.sqrt((s-sideA)*(s-sideB)*(s-sideC)*(s-sideD));
                                area /= outputMultiplier;
                                // The same area line is logged twice, here and just before the
                                // report starts.
                                Log.e("area",area+"\t"+Math.sqrt((s-sideA)*(s-sideB)*(s-sideC)*(s-sideD)));
                                Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                                // "sides" is sent as the String "4", and sidesA to sidesD are the
                                // whole-foot fields without inches.
                                intent.putExtra("sides","4");
                                intent.putExtra("sidesA",Double.parseDouble(sideAFootEditText.getText().toString()));
                                intent.putExtra("sidesB",Double.parseDouble(sideBFootEditText.getText().toString()));
                                intent.putExtra("sidesC",Double.parseDouble(sideCFootEditText.getText().toString()));
                                intent.putExtra("sidesD",Double.parseDouble(sideDFootEditText.getText().toString()));
                                intent.putExtra("inputUnit", inputUnit);
                                intent.putExtra("outputUnit",outputUnit);
                                intent.putExtra("area",area);
                                Log.e("area",area+"\t"+Math.sqrt((s-sideA)*(s-sideB)*(s-sideC)*(s-sideD)));
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                            }

                        }

                        else if(noOfSides == 5) //IF NO OF SIDES SELECTED IS 5
                        {
                            // Five sides also require both diagonal foot fields, because the split
                            // into triangles needs both lengths.
                            if(!sideAFootEditText.getText().toString().equals("")
                                    && !sideBFootEditText.getText().toString().equals("")
                                    && !sideCFootEditText.getText().toString().equals("")
                                    && !sideDFootEditText.getText().toString().equals("")
                                    && !sideEFootEditText.getText().toString().equals("")
                                    && !diagonalACFootEditText.getText().toString().equals("")
                                    && !diagonalADFootEditText.getText().toString().equals(""))
                            {
                                sideA = Double.parseDouble(sideAFootEditText.getText().toString());
                                sideB = Double.parseDouble(sideBFootEditText.getText().toString());
                                sideC = Double.parseDouble(sideCFootEditText.getText().toString());
                                sideD = Double.parseDouble(sideDFootEditText.getText().toString());
                                sideE = Double.parseDouble(sideEFootEditText.getText().toString());

                                // Diagonals are parsed as whole feet here; their inch parts are
                                // added below.
                                sidediagonalAC = Double.parseDouble(diagonalACFootEditText.getText().toString());
                                sidediagonalAD = Double.parseDouble(diagonalADFootEditText.getText().toString());

                                double sideAInch,sideBInch,sideCInch,sideDInch,sideEInch;
                                // AC and AD hold only the diagonals' inch parts until they are
                                // added to sidediagonalAC and sidediagonalAD.
                                double AC,AD;

                                if(sideAInchEditText.getText().toString().equals(""))
                                {
                                    sideAInch = 0;
                                }
                                else
                                {
                                    sideAInch = Double.parseDouble(sideAInchEditText.getText().toString());
                                }
                                if(sideBInchEditText.getText().toString().equals(""))
                                {
                                    sideBInch = 0;
                                }
                                else
                                {
                                    sideBInch = Double.parseDouble(sideBInchEditText.getText().toString());
                                }
                                if(sideCInchEditText.getText().toString().equals(""))
                                {
                                    sideCInch = 0;
                                }
                                else
                                {
                                    sideCInch = Double.parseDouble(sideCInchEditText.getText().toString());
                                }
                                if(sideDInchEditText.getText().toString().equals(""))
                                {
                                    sideDInch = 0;
                                }
                                else
                                {
                                    sideDInch = Double.parseDouble(sideDInchEditText.getText().toString());
                                }
                                if(sideEInchEditText.getText().toString().equals(""))
                                {
                                    sideEInch = 0;
                                }
                                else
                                {
                                    sideEInch = Double.parseDouble(sideEInchEditText.getText().toString());
                                }
                                if(diagonalACInchEditText.getText().toString().equals(""))
                                {
                                    AC = 0;
                                }
                                else
                                {
                                    AC = Double.parseDouble(diagonalACInchEditText.getText().toString());
                                }
                                if(diagonalADInchEditText.getText().toString().equals(""))
                                {
                                    AD = 0;
                                }
                                else
                                {
                                    AD = Double.parseDouble(diagonalADInchEditText.getText().toString());
                                }



                                sideA += sideAInch/12;
                                sideB += sideBInch/12;
                                sideC += sideCInch/12;
                                sideD += sideDInch/12;
                                sideE += sideEInch/12;

                                // Diagonal inches convert like side inches: 20 ft 3 in becomes
                                // 20.25 ft.
                                sidediagonalAC += AC/12;
                                sidediagonalAD += AD/12;


                                // split the pentagon into three triangles along the diagonals AC and AD
                                double s1 = (sideA+ sideB + sidediagonalAC)/2;
                                // Triangle ABC has sides AB, BC and diagonal AC. With AB 3, BC 4
                                // and AC 5 ft it contributes 6 sq ft.
                                double a1 = Math.sqrt((s1-sideA)*(s1)*(s1-sideB)*(s1-sidediagonalAC));

                                // Triangle ACD shares AC with the first triangle and AD with the
                                // third, so each diagonal is used twice and each outer side once.
                                double s2 = (sideC+ sidediagonalAD + sidediagonalAC)/2;
                                double a2 = Math.sqrt((s2-sideC)*(s2)*(s2-sidediagonalAD)*(s2-sidediagonalAC));

                                // Triangle ADE closes the pentagon with sides DE and EA.
                                double s3 = (sideD+ sideE + sidediagonalAD)/2;
                                double a3 = Math.sqrt((s3-sideD)*(s3)*(s3-sideE)*(s3-sidediagonalAD));


                                // The pentagon's area is the sum of the three triangles; if any
                                // triangle's sides cannot close, its root is NaN and so is the
                                // sum.
                                double area = a1+a2+a3;
                                area /= outputMultiplier;

                                Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                                // Both diagonals are forwarded as "sidesAC" and "sidesAD", again
                                // as whole feet only.
                                intent.putExtra("sides","5");
                                intent.putExtra("sidesA",Double.parseDouble(sideAFootEditText.getText().toString()));
                                intent.putExtra("sidesB",Double.parseDouble(sideBFootEditText.getText().toString()));
                                intent.putExtra("sidesC",Double.parseDouble(sideCFootEditText.getText().toString()));
                                intent.putExtra("sidesD",Double.parseDouble(sideDFootEditText.getText().toString()));
                                intent.putExtra("sidesE",Double.parseDouble(sideEFootEditText.getText().toString()));
                                intent.putExtra("sidesAC",Double.parseDouble(diagonalACFootEditText.getText().toString()));
                                intent.putExtra("sidesAD",Double.parseDouble(diagonalADFootEditText.getText().toString()));
                                intent.putExtra("inputUnit", inputUnit);
                                intent.putExtra("outputUnit",outputUnit);
                                intent.putExtra("area",area);
                                // Logs the feet values, inches included, that went into the
                                // triangles.
                                Log.e("area",sideA+"\t"+sideB+"\t"+sideC+"\t"+sideD+"\t"+sideE);
                                Log.e("area",area+"\t"+(a1+a2+a3));
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    else
                    {
                        // m1 to m5 hold each side in feet. They start at 0, so a unit name that no
                        // conversion matches leaves them 0 and the area comes out 0.
                        double m1=0,m2=0,m3=0,m4=0,m5=0;
                        if(noOfSides == 3)
                        {
                            // All three single-value fields are required.
                            if(!side1EditText.getText().toString().equals("") && !side2EditText.getText().toString().equals("") && !side3EditText.getText().toString().equals(""))
                            {
                                double length1 = Double.parseDouble(side1EditText.getText().toString());
                                double length2 = Double.parseDouble(side2EditText.getText().toString());
                                double length3 = Double.parseDouble((side3EditText.getText().toString()));

                            // Lengths become feet by fixed factors: Meters times 3.28084, Yards
                            // times 3, Kilo Meters times 3280.84 and Miles times 5280, so 10
                            // Meters becomes 32.8084 ft.
                            Log.e("unit","else Unit " + inputUnit);

                                // convert lengths to feet
                                if("Feet".equals(inputUnit)) {
                                    m1 = length1;
                                    m2 = length2;
                                    m3 = length3;
                                }
                                else if ("Meters".equals(inputUnit)) {
                                    m1 = length1 * 3.28084;
                                    m2 = length2 * 3.28084;
                                    m3 = length3 * 3.28084;
                                }
                                else if ("Yards".equals(inputUnit)) {
                                    m1 = length1 * 3;
                                    m2 = length2 * 3;
                                    m3 = length3 * 3;
                                }
                                else if ("Kilo Meters".equals(inputUnit)) {
                                    m1 = length1 *3280.84;
                                    m2 = length2 *3280.84;
                                    m3 = length3 *3280.84;
                                }
                                else if ("Miles".equals(inputUnit)) {
                                    m1 = length1 * 5280;
                                    m2 = length2 * 5280;
                                    m3 = length3 * 5280;
                                }

                                Log.e("unit",m1+"\t"+m2+"\t"+m3);

                                // Three sides of 1 Meter each become 3.28084 ft; s = 4.92126 and
                                // Heron gives about 4.661 sq ft before the divisor.
                                double s = (m1+m2+m3)/2.0;
                                double area = Math.sqrt((s-m1)*s*(s-m2)*(s-m3));
                                area /= outputMultiplier;
                                Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                                intent.putExtra("sides","3");
                                // The report gets the lengths as typed, in the input unit, not the
                                // feet values used for the area.
                                intent.putExtra("sidesA",Double.parseDouble(side1EditText.getText().toString()));
                                intent.putExtra("sidesB",Double.parseDouble(side2EditText.getText().toString()));
                                intent.putExtra("sidesC",Double.parseDouble(side3EditText.getText().toString()));
                                intent.putExtra("inputUnit", inputUnit);
                                intent.putExtra("outputUnit",outputUnit);
                                intent.putExtra("area",area);
                                Log.e("area",area+"\t"+Math.sqrt((s-m1)*s*(s-m2)*(s-m3)));
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                            }

                        }
                        else if(noOfSides == 4)
                        {

                            // All four single-value fields are required.
                            if(!side1EditText.getText().toString().equals("") && !side2EditText.getText().toString().equals("") && !side3EditText.getText().toString().equals("") && !side4EditText.getText().toString().equals(""))
                            {
                                double length1 = Double.parseDouble(side1EditText.getText().toString());
                                double length2 = Double.parseDouble(side2EditText.getText().toString());
                                double length3 = Double.parseDouble((side3EditText.getText().toString()));
                                double length4 = Double.parseDouble((side4EditText.getText().toString()));

                                // convert lengths to feet
                                switch (inputUnit) {
                                    // Same factors as the three-sided case; a unit with no case
                                    // leaves m1 to m4 at 0.
                                    case "Feet":
                                        m1 = length1;
                                        m2 = length2;
                                        m3 = length3;
                                        m4 = length4;
                                        break;
                                    case "Yards":
                                        m1 = length1 * 3;
                                        m2 = length2 * 3;
                                        m3 = length3 * 3;
                                        m4 = length4 * 3;
                                        break;
                                    case "Kilo Meters":
                                        m1 = length1 * 3280.84;
                                        m2 = length2 * 3280.84;
                                        m3 = length3 * 3280.84;
                                        m4 = length4 * 3280.84;
                                        break;
                                    case "Meters":
                                        m1 = length1 * 3.28084;
                                        m2 = length2 * 3.28084;
                                        m3 = length3 * 3.28084;
                                        m4 = length4 * 3.28084;
                                        break;
                                    case "Miles":
                                        m1 = length1 * 5280;
                                        m2 = length2 * 5280;
                                        m3 = length3 * 5280;
                                        m4 = length4 * 5280;
                                        break;
                                }
                                // Four sides of 1 Yard are 3 ft each; s = 6 and the root of
                                // 3·3·3·3 = 81 gives 9 sq ft.
                                double s = (m1+m2+m3+m4)/2.0;
                                double area = Math.sqrt((s-m1)*(s-m2)*(s-m3)*(s-m4));
                                area /= outputMultiplier;
                                Log.e("unit",outputMultiplier+"");
                                Log.e("area",area+"\t"+Math.sqrt((s-m1)*(s-m2)*(s-m3)*(s-m4)));
                                Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                                intent.putExtra("sides","4");
                                intent.putExtra("sidesA",Double.parseDouble(side1EditText.getText().toString()));
                                intent.putExtra("sidesB",Double.parseDouble(side2EditText.getText().toString()));
                                intent.putExtra("sidesC",Double.parseDouble(side3EditText.getText().toString()));
                                intent.putExtra("sidesD",Double.parseDouble(side4EditText.getText().toString()));
                                intent.putExtra("inputUnit", inputUnit);
                                intent.putExtra("outputUnit",outputUnit);
                                // Only the four-sided single-value paths swap a NaN area for 0.
                                // The literal 0 makes putExtra store an int extra, while the other
                                // branch stores a double.
                                if(Double.isNaN(area)) {
                                    intent.putExtra("area", 0);
                                }
                                else {
                                    intent.putExtra("area", area);
                                }

                                Log.e("area",area+"\t"+Math.sqrt((s-m1)*(s-m2)*(s-m3)*(s-m4)));
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                            }

                        }
                        else if(noOfSides == 5)
                        {
                            // All five sides and both diagonals are required.
                            if(!side1EditText.getText().toString().equals("")
                                    && !side2EditText.getText().toString().equals("")
                                    && !side3EditText.getText().toString().equals("")
                                    && !side4EditText.getText().toString().equals("")
                                    && !side5EditText.getText().toString().equals("")
                                    && !diagonalACEditText.getText().toString().equals("")
                                    && !diagonalADEditText.getText().toString().equals(""))
                            {
                                double length1 = Double.parseDouble(side1EditText.getText().toString());
                                double length2 = Double.parseDouble(side2EditText.getText().toString());
                                double length3 = Double.parseDouble((side3EditText.getText().toString()));
                                double length4 = Double.parseDouble((side4EditText.getText().toString()));
                                double length5 = Double.parseDouble((side5EditText.getText().toString()));
                                double lengthAC = Double.parseDouble(diagonalACEditText.getText().toString());
                                // Inside each case the diagonals get the same factor as the sides;
                                // the Feet case leaves them as typed.
                                double lengthAD = Double.parseDouble(diagonalADEditText.getText().toString());

                                // convert lengths to feet
                                switch (inputUnit) {
                                    case "Feet":
                                        m1 = length1;
                                        m2 = length2;
                                        m3 = length3;
                                        m4 = length4;
                                        m5 = length5;
                                        break;
                                    case "Yards":
                                        m1 = length1 * 3;
                                        m2 = length2 * 3;
                                        m3 = length3 * 3;
                                        m4 = length4 * 3;
                                        m5 = length5 * 3;
                                        lengthAC *= 3;
                                        lengthAD *= 3;
                                        break;
                                    case "Kilo Meters":
                                        m1 = length1 * 3280.84;
                                        m2 = length2 * 3280.84;
                                        m3 = length3 * 3280.84;
                                        m4 = length4 * 3280.84;
                                        m5 = length5 * 3280.84;
                                        lengthAC *= 3280.84;
                                        lengthAD *= 3280.84;
                                        break;
                                    case "Meters":
                                        m1 = length1 * 3.28084;
                                        m2 = length2 * 3.28084;
                                        m3 = length3 * 3.28084;
                                        m4 = length4 * 3.28084;
                                        m5 = length5 * 3.28084;
                                        lengthAC *= 3.28084;
                                        lengthAD *= 3.28084;
                                        break;
                                    case "Miles":
                                        m1 = length1 * 5280;
                                        m2 = length2 * 5280;
                                        m3 = length3 * 5280;
                                        m4 = length4 * 5280;
                                        m5 = length5 * 5280;
                                        lengthAC *= 5280;
                                        lengthAD *= 5280;
                                        break;
                                    default:
                                        // An unknown unit zeroes the diagonals as well, so every
                                        // length is 0 and the area comes out 0.
                                        lengthAC = 0;
                                        lengthAD = 0;
                                        break;
                                }
                                // split the pentagon into three triangles along the diagonals AC and AD
                                double s1 = (m1+m2+lengthAC)/2;
                                // Same three triangles as the feet path, on converted lengths: m1,
                                // m2 and AC; then m3, AD and AC; then m4, m5 and AD.
                                double a1 = Math.sqrt((s1-m1)*(s1)*(s1-m2)*(s1-lengthAC));

                                double s2 = (m3+lengthAD+lengthAC)/2;
                                double a2 = Math.sqrt((s2-m3)*(s2)*(s2-lengthAD)*(s2-lengthAC));

                                double s3 = (m4+m5+lengthAD)/2;
                                double a3 = Math.sqrt((s3-m4)*(s3)*(s3-m5)*(s3-lengthAD));

                                // The three triangle areas add up to the pentagon's area in square
                                // feet.
                                double area = a1+a2+a3;

                                area /= outputMultiplier;
                                Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                                intent.putExtra("sides","5");
                                // As in the other single-value branches, the lengths and diagonals
                                // go to the report as typed.
                                intent.putExtra("sidesA",Double.parseDouble(side1EditText.getText().toString()));
                                intent.putExtra("sidesB",Double.parseDouble(side2EditText.getText().toString()));
                                intent.putExtra("sidesC",Double.parseDouble(side3EditText.getText().toString()));
                                intent.putExtra("sidesD",Double.parseDouble(side4EditText.getText().toString()));
                                intent.putExtra("sidesE",Double.parseDouble(side5EditText.getText().toString()));
                                intent.putExtra("sidesAC",Double.parseDouble(diagonalACEditText.getText().toString()));
                                intent.putExtra("sidesAD",Double.parseDouble(diagonalADEditText.getText().toString()));
                                intent.putExtra("inputUnit", inputUnit);
                                intent.putExtra("outputUnit",outputUnit);
                                intent.putExtra("area",area);
                                // Logs the converted side lengths in feet.
                                Log.e("area",m1+"\t"+m2+"\t"+m3+"\t"+m4+"\t"+m5);
                                Log.e("area",area+"\t"+(a1+a2+a3));
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    } catch (NumberFormatException e) {
                        // Reached from any branch whose parse fails. Every parse in a branch comes
                        // before its startActivity, so no report opens in this case.
                        Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Dismissing the interstitial runs the calculation, so a tap that showed an ad still leads
        // to the report; this copy repeats the button handler's branches.
        mInterstitialAd.setAdListener(new AdListener() {

            // Only the close event is handled; the other ad events keep AdListener's empty
            // defaults.
            @Override
            public void onAdClosed() {
                // Fields are read when the ad closes, not at the moment of the tap.
                try {
                double sidediagonalAC,sidediagonalAD;
                double sideA,sideB,sideC,sideD,sideE;
                // Same split on the unit as in the button handler.
                if(inputUnit.equals("Feet"))
                {
                    if(noOfSides == 3)  //IF NO OF SIDES SELECTED IS 3
                    {
                        // An empty required foot field shows the toast and no report.
                        if(!sideAFootEditText.getText().toString().equals("") && !sideBFootEditText.getText().toString().equals("") && !sideCFootEditText.getText().toString().equals(""))
                        {
                            sideA = Double.parseDouble(sideAFootEditText.getText().toString());
                            sideB = Double.parseDouble(sideBFootEditText.getText().toString());
                            sideC = Double.parseDouble(sideCFootEditText.getText().toString());

                            double sideAInch,sideBInch,sideCInch;



                            // An empty inch field counts as 0 here too.
                            if(sideAInchEditText.getText().toString().equals(""))
                            {
                                sideAInch = 0;
                            }
                            else
                            {
                                sideAInch = Double.parseDouble(sideAInchEditText.getText().toString());
                            }
                            if(sideBInchEditText.getText().toString().equals(""))
                            {
                                sideBInch = 0;
                            }
                            else
                            {
                                sideBInch = Double.parseDouble(sideBInchEditText.getText().toString());
                            }
                            if(sideCInchEditText.getText().toString().equals(""))
                            {
                                sideCInch = 0;
                            }
                            else
                            {
                                sideCInch = Double.parseDouble(sideCInchEditText.getText().toString());
                            }



                            // Inch to feet: 3 in adds 0.25 ft.
                            sideA += sideAInch/12;
                            sideB += sideBInch/12;
                            sideC += sideCInch/12;


                            // Sides 5, 5 and 6 ft give s = 8 and the root of 3·8·3·2 = 144, so 12
                            // sq ft before the divisor.
                            double s = (sideA+sideB+sideC)/2;
                            double area = Math.sqrt((s-sideA)*s*(s-sideB)*(s-sideC));
                            area /= outputMultiplier;
                            Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                            intent.putExtra("sides","3");
                            // Side lengths sent to the report are the whole-foot fields; the
                            // inches only affect the area.
                            intent.putExtra("sidesA",Double.parseDouble(sideAFootEditText.getText().toString()));
                            intent.putExtra("sidesB",Double.parseDouble(sideBFootEditText.getText().toString()));
                            intent.putExtra("sidesC",Double.parseDouble(sideCFootEditText.getText().toString()));
                            intent.putExtra("inputUnit", inputUnit);
                            intent.putExtra("outputUnit",outputUnit);
                            intent.putExtra("area",area);
                            Log.e("area",area+"\t"+Math.sqrt((s-sideA)*s*(s-sideB)*(s-sideC)));
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if(noOfSides == 4) //IF NO OF SIDES SELECTED IS 4
                    {
                        // Four foot fields are required; inches are optional.
                        if(!sideAFootEditText.getText().toString().equals("") && !sideBFootEditText.getText().toString().equals("") && !sideCFootEditText.getText().toString().equals("") && !sideDFootEditText.getText().toString().equals(""))
                        {
                            sideA = Double.parseDouble(sideAFootEditText.getText().toString());
                            sideB = Double.parseDouble(sideBFootEditText.getText().toString());
                            sideC = Double.parseDouble(sideCFootEditText.getText().toString());
                            sideD = Double.parseDouble(sideDFootEditText.getText().toString());

                            double sideAInch,sideBInch,sideCInch,sideDInch;



                            if(sideAInchEditText.getText().toString().equals(""))
                            {
                                sideAInch = 0;
                            }
                            else
                            {
                                sideAInch = Double.parseDouble(sideAInchEditText.getText().toString());
                            }
                            if(sideBInchEditText.getText().toString().equals(""))
                            {
                                sideBInch = 0;
                            }
                            else
                            {
                                sideBInch = Double.parseDouble(sideBInchEditText.getText().toString());
                            }
                            if(sideCInchEditText.getText().toString().equals(""))
                            {
                                sideCInch = 0;
                            }
                            else
                            {
                                sideCInch = Double.parseDouble(sideCInchEditText.getText().toString());
                            }
                            if(sideDInchEditText.getText().toString().equals(""))
                            {
                                sideDInch = 0;
                            }
                            else
                            {
                                sideDInch = Double.parseDouble(sideDInchEditText.getText().toString());
                            }



                            // Each side is feet plus inches over 12.
                            sideA += sideAInch/12;
                            sideB += sideBInch/12;
                            sideC += sideCInch/12;
                            sideD += sideDInch/12;


                            // A 12 by 12 ft square gives s = 24, each factor 12, and the root of
                            // 20736, so 144 sq ft.
                            double s = (sideA+sideB+sideC+sideD)/2;
                            double area = Math.sqrt((s-sideA)*(s-sideB)*(s-sideC)*(s-sideD));
                            area /= outputMultiplier;
                            Log.e("area",area+"\t"+Math.sqrt((s-sideA)*(s-sideB)*(s-sideC)*(s-sideD)));
                            Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                            intent.putExtra("sides","4");
                            intent.putExtra("sidesA",Double.parseDouble(sideAFootEditText.getText().toString()));
                            intent.putExtra("sidesB",Double.parseDouble(sideBFootEditText.getText().toString()));
                            intent.putExtra("sidesC",Double.parseDouble(sideCFootEditText.getText().toString()));
                            intent.putExtra("sidesD",Double.parseDouble(sideDFootEditText.getText().toString()));
                            intent.putExtra("inputUnit", inputUnit);
                            intent.putExtra("outputUnit",outputUnit);
                            // The area goes out as computed, NaN included.
                            intent.putExtra("area",area);
                            Log.e("area",area+"\t"+Math.sqrt((s-sideA)*(s-sideB)*(s-sideC)*(s-sideD)));
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                        }

                    }

                    else if(noOfSides == 5) //IF NO OF SIDES SELECTED IS 5
                    {
                        // Five sides plus both diagonals must have foot values.
                        if(!sideAFootEditText.getText().toString().equals("")
                                && !sideBFootEditText.getText().toString().equals("")
                                && !sideCFootEditText.getText().toString().equals("")
                                && !sideDFootEditText.getText().toString().equals("")
                                && !sideEFootEditText.getText().toString().equals("")
                                && !diagonalACFootEditText.getText().toString().equals("")
                                && !diagonalADFootEditText.getText().toString().equals(""))
                        {
                            sideA = Double.parseDouble(sideAFootEditText.getText().toString());
                            sideB = Double.parseDouble(sideBFootEditText.getText().toString());
                            sideC = Double.parseDouble(sideCFootEditText.getText().toString());
                            sideD = Double.parseDouble(sideDFootEditText.getText().toString());
                            sideE = Double.parseDouble(sideEFootEditText.getText().toString());

                            sidediagonalAC = Double.parseDouble(diagonalACFootEditText.getText().toString());
                            sidediagonalAD = Double.parseDouble(diagonalADFootEditText.getText().toString());

                            double sideAInch,sideBInch,sideCInch,sideDInch,sideEInch;
                            // Inch parts of the two diagonals, added to the diagonal lengths
                            // below.
                            double AC,AD;

                            if(sideAInchEditText.getText().toString().equals(""))
                            {
                                sideAInch = 0;
                            }
                            else
                            {
                                sideAInch = Double.parseDouble(sideAInchEditText.getText().toString());
                            }
                            if(sideBInchEditText.getText().toString().equals(""))
                            {
                                sideBInch = 0;
                            }
                            else
                            {
                                sideBInch = Double.parseDouble(sideBInchEditText.getText().toString());
                            }
                            if(sideCInchEditText.getText().toString().equals(""))
                            {
                                sideCInch = 0;
                            }
                            else
                            {
                                sideCInch = Double.parseDouble(sideCInchEditText.getText().toString());
                            }
                            if(sideDInchEditText.getText().toString().equals(""))
                            {
                                sideDInch = 0;
                            }
                            else
                            {
                                sideDInch = Double.parseDouble(sideDInchEditText.getText().toString());
                            }
                            if(sideEInchEditText.getText().toString().equals(""))
                            {
                                sideEInch = 0;
                            }
                            else
                            {
                                sideEInch = Double.parseDouble(sideEInchEditText.getText().toString());
                            }
                            if(diagonalACInchEditText.getText().toString().equals(""))
                            {
                                AC = 0;
                            }
                            else
                            {
                                AC = Double.parseDouble(diagonalACInchEditText.getText().toString());
                            }
                            if(diagonalADInchEditText.getText().toString().equals(""))
                            {
                                AD = 0;
                            }
                            else
                            {
                                AD = Double.parseDouble(diagonalADInchEditText.getText().toString());
                            }



                            sideA += sideAInch/12;
                            sideB += sideBInch/12;
                            sideC += sideCInch/12;
                            sideD += sideDInch/12;
                            sideE += sideEInch/12;

                            // Diagonal inches are divided by 12 like side inches.
                            sidediagonalAC += AC/12;
                            sidediagonalAD += AD/12;


                            // split the pentagon into three triangles along the diagonals AC and AD
                            double s1 = (sideA+ sideB + sidediagonalAC)/2;
                            // With AB 6, BC 8 and AC 10 ft, s = 12 and the root of 6·12·4·2 = 576
                            // gives 24 sq ft for triangle ABC.
                            double a1 = Math.sqrt((s1-sideA)*(s1)*(s1-sideB)*(s1-sidediagonalAC));

                            double s2 = (sideC+ sidediagonalAD + sidediagonalAC)/2;
                            // Triangle ACD, built on both diagonals and side CD.
                            double a2 = Math.sqrt((s2-sideC)*(s2)*(s2-sidediagonalAD)*(s2-sidediagonalAC));

                            double s3 = (sideD+ sideE + sidediagonalAD)/2;
                            // Triangle ADE, built on diagonal AD and sides DE and EA.
                            double a3 = Math.sqrt((s3-sideD)*(s3)*(s3-sideE)*(s3-sidediagonalAD));


                            // Sum of the three triangles, divided by the caller's divisor.
                            double area = a1+a2+a3;
                            area /= outputMultiplier;

                            Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                            intent.putExtra("sides","5");
                            intent.putExtra("sidesA",Double.parseDouble(sideAFootEditText.getText().toString()));
                            intent.putExtra("sidesB",Double.parseDouble(sideBFootEditText.getText().toString()));
                            intent.putExtra("sidesC",Double.parseDouble(sideCFootEditText.getText().toString()));
                            intent.putExtra("sidesD",Double.parseDouble(sideDFootEditText.getText().toString()));
                            intent.putExtra("sidesE",Double.parseDouble(sideEFootEditText.getText().toString()));
                            // Diagonals go to the report as whole-foot values.
                            intent.putExtra("sidesAC",Double.parseDouble(diagonalACFootEditText.getText().toString()));
                            intent.putExtra("sidesAD",Double.parseDouble(diagonalADFootEditText.getText().toString()));
                            intent.putExtra("inputUnit", inputUnit);
                            intent.putExtra("outputUnit",outputUnit);
                            intent.putExtra("area",area);
                            Log.e("area",sideA+"\t"+sideB+"\t"+sideC+"\t"+sideD+"\t"+sideE);
                            Log.e("area",area+"\t"+(a1+a2+a3));
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else
                {
                    // Start at 0, so an unmatched unit yields zero lengths and a zero area.
                    double m1=0,m2=0,m3=0,m4=0,m5=0;
                    if(noOfSides == 3)
                    {
                        if(!side1EditText.getText().toString().equals("") && !side2EditText.getText().toString().equals("") && !side3EditText.getText().toString().equals(""))
                        {
                            double length1 = Double.parseDouble(side1EditText.getText().toString());
                            double length2 = Double.parseDouble(side2EditText.getText().toString());
                            double length3 = Double.parseDouble((side3EditText.getText().toString()));

                            // The conversion factors match the button handler's; one Mile is 5280
                            // ft, so a side of 0.5 Miles is 2640 ft.
                            Log.e("unit","else Unit " + inputUnit);

                            // convert lengths to feet
                            if("Feet".equals(inputUnit)) {
                                m1 = length1;
                                m2 = length2;
                                m3 = length3;
                            }
                            else if ("Meters".equals(inputUnit)) {
                                m1 = length1 * 3.28084;
                                m2 = length2 * 3.28084;
                                m3 = length3 * 3.28084;
                            }
                            else if ("Yards".equals(inputUnit)) {
                                m1 = length1 * 3;
                                m2 = length2 * 3;
                                m3 = length3 * 3;
                            }
                            else if ("Kilo Meters".equals(inputUnit)) {
                                m1 = length1 *3280.84;
                                m2 = length2 *3280.84;
                                m3 = length3 *3280.84;
                            }
                            else if ("Miles".equals(inputUnit)) {
                                m1 = length1 * 5280;
                                m2 = length2 * 5280;
                                m3 = length3 * 5280;
                            }

                            Log.e("unit",m1+"\t"+m2+"\t"+m3);


                            // Dividing by 2 rather than 2.0 changes nothing here, since the sum is
                            // already a double.
                            double s = (m1+m2+m3)/2;
                            double area = Math.sqrt((s-m1)*s*(s-m2)*(s-m3));
                            area /= outputMultiplier;
                            Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                            intent.putExtra("sides","3");
                            // Values as typed, in the input unit, go to the report.
                            intent.putExtra("sidesA",Double.parseDouble(side1EditText.getText().toString()));
                            intent.putExtra("sidesB",Double.parseDouble(side2EditText.getText().toString()));
                            intent.putExtra("sidesC",Double.parseDouble(side3EditText.getText().toString()));
                            intent.putExtra("inputUnit", inputUnit);
                            intent.putExtra("outputUnit",outputUnit);
                            intent.putExtra("area",area);
                            Log.e("area",area+"\t"+Math.sqrt((s-m1)*s*(s-m2)*(s-m3)));
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(noOfSides == 4)
                    {

                        // Four single-value sides are required.
                        if(!side1EditText.getText().toString().equals("") && !side2EditText.getText().toString().equals("") && !side3EditText.getText().toString().equals("") && !side4EditText.getText().toString().equals(""))
                        {
                            double length1 = Double.parseDouble(side1EditText.getText().toString());
                            double length2 = Double.parseDouble(side2EditText.getText().toString());
                            double length3 = Double.parseDouble((side3EditText.getText().toString()));
                            double length4 = Double.parseDouble((side4EditText.getText().toString()));

                            // convert lengths to feet
                            switch (inputUnit) {
                                // Feet values pass through unchanged; other units are multiplied
                                // into feet.
                                case "Feet":
                                    m1 = length1;
                                    m2 = length2;
                                    m3 = length3;
                                    m4 = length4;
                                    break;
                                case "Yards":
                                    m1 = length1 * 3;
                                    m2 = length2 * 3;
                                    m3 = length3 * 3;
                                    m4 = length4 * 3;
                                    break;
                                case "Kilo Meters":
                                    m1 = length1 * 3280.84;
                                    m2 = length2 * 3280.84;
                                    m3 = length3 * 3280.84;
                                    m4 = length4 * 3280.84;
                                    break;
                                case "Meters":
                                    m1 = length1 * 3.28084;
                                    m2 = length2 * 3.28084;
                                    m3 = length3 * 3.28084;
                                    m4 = length4 * 3.28084;
                                    break;
                                case "Miles":
                                    m1 = length1 * 5280;
                                    m2 = length2 * 5280;
                                    m3 = length3 * 5280;
                                    m4 = length4 * 5280;
                                    break;
                            }
                            // Four sides of 2 Meters are 6.56168 ft each; s = 13.12336 and the
                            // area is 6.56168 squared, about 43.06 sq ft.
                            double s = (m1+m2+m3+m4)/2;
                            double area = Math.sqrt((s-m1)*(s-m2)*(s-m3)*(s-m4));
                            area /= outputMultiplier;
                            Log.e("unit",outputMultiplier+"");
                            Log.e("area",area+"\t"+Math.sqrt((s-m1)*(s-m2)*(s-m3)*(s-m4)));
                            Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                            intent.putExtra("sides","4");
                            intent.putExtra("sidesA",Double.parseDouble(side1EditText.getText().toString()));
                            intent.putExtra("sidesB",Double.parseDouble(side2EditText.getText().toString()));
                            intent.putExtra("sidesC",Double.parseDouble(side3EditText.getText().toString()));
                            intent.putExtra("sidesD",Double.parseDouble(side4EditText.getText().toString()));
                            intent.putExtra("inputUnit", inputUnit);
                            intent.putExtra("outputUnit",outputUnit);
                            // A NaN area, from sides that cannot close, is replaced by the int 0.
                            if(Double.isNaN(area)) {
                                intent.putExtra("area", 0);
                            }
                            else {
                                intent.putExtra("area", area);
                            }

                            Log.e("area",area+"\t"+Math.sqrt((s-m1)*(s-m2)*(s-m3)*(s-m4)));
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(noOfSides == 5)
                    {
                        // Five sides plus both diagonals are required in the single-value layout.
                        if(!side1EditText.getText().toString().equals("")
                                && !side2EditText.getText().toString().equals("")
                                && !side3EditText.getText().toString().equals("")
                                && !side4EditText.getText().toString().equals("")
                                && !side5EditText.getText().toString().equals("")
                                && !diagonalACEditText.getText().toString().equals("")
                                && !diagonalADEditText.getText().toString().equals(""))
                        {
                            double length1 = Double.parseDouble(side1EditText.getText().toString());
                            double length2 = Double.parseDouble(side2EditText.getText().toString());
                            double length3 = Double.parseDouble((side3EditText.getText().toString()));
                            double length4 = Double.parseDouble((side4EditText.getText().toString()));
                            double length5 = Double.parseDouble((side5EditText.getText().toString()));
                            double lengthAC = Double.parseDouble(diagonalACEditText.getText().toString());
                            double lengthAD = Double.parseDouble(diagonalADEditText.getText().toString());

                            // convert lengths to feet
                            switch (inputUnit) {
                                // Feet sides and diagonals are used as typed.
                                case "Feet":
                                    m1 = length1;
                                    m2 = length2;
                                    m3 = length3;
                                    m4 = length4;
                                    m5 = length5;
                                    break;
                                case "Yards":
                                    m1 = length1 * 3;
                                    m2 = length2 * 3;
                                    m3 = length3 * 3;
                                    m4 = length4 * 3;
                                    m5 = length5 * 3;
                                    lengthAC *= 3;
                                    lengthAD *= 3;
                                    break;
                                case "Kilo Meters":
                                    m1 = length1 * 3280.84;
                                    m2 = length2 * 3280.84;
                                    m3 = length3 * 3280.84;
                                    m4 = length4 * 3280.84;
                                    m5 = length5 * 3280.84;
                                    lengthAC *= 3280.84;
                                    lengthAD *= 3280.84;
                                    break;
                                case "Meters":
                                    m1 = length1 * 3.28084;
                                    m2 = length2 * 3.28084;
                                    m3 = length3 * 3.28084;
                                    m4 = length4 * 3.28084;
                                    m5 = length5 * 3.28084;
                                    lengthAC *= 3.28084;
                                    lengthAD *= 3.28084;
                                    break;
                                case "Miles":
                                    m1 = length1 * 5280;
                                    m2 = length2 * 5280;
                                    m3 = length3 * 5280;
                                    m4 = length4 * 5280;
                                    m5 = length5 * 5280;
                                    lengthAC *= 5280;
                                    lengthAD *= 5280;
                                    break;
                                // An unrecognised unit sets both diagonals to 0, matching the
                                // sides left at 0.
                                default:
                                    lengthAC = 0;
                                    lengthAD = 0;
                                    break;
                            }
                            // split the pentagon into three triangles along the diagonals AC and AD
                            double s1 = (m1+m2+lengthAC)/2;
                            // Triangle from sides one and two and diagonal AC, in feet.
                            double a1 = Math.sqrt((s1-m1)*(s1)*(s1-m2)*(s1-lengthAC));

                            double s2 = (m3+lengthAD+lengthAC)/2;
                            // Middle triangle from side three and both diagonals.
                            double a2 = Math.sqrt((s2-m3)*(s2)*(s2-lengthAD)*(s2-lengthAC));

                            double s3 = (m4+m5+lengthAD)/2;
                            // Last triangle from sides four and five and diagonal AD.
                            double a3 = Math.sqrt((s3-m4)*(s3)*(s3-m5)*(s3-lengthAD));

                            // Pentagon area as the sum of the three triangles.
                            double area = a1+a2+a3;

                            // Scaled by the same divisor as every other branch.
                            area /= outputMultiplier;
                            Intent intent = new Intent(LandAreaCalculationActivity.this,LandReportActivity.class);
                            intent.putExtra("sides","5");
                            intent.putExtra("sidesA",Double.parseDouble(side1EditText.getText().toString()));
                            intent.putExtra("sidesB",Double.parseDouble(side2EditText.getText().toString()));
                            intent.putExtra("sidesC",Double.parseDouble(side3EditText.getText().toString()));
                            intent.putExtra("sidesD",Double.parseDouble(side4EditText.getText().toString()));
                            intent.putExtra("sidesE",Double.parseDouble(side5EditText.getText().toString()));
                            intent.putExtra("sidesAC",Double.parseDouble(diagonalACEditText.getText().toString()));
                            // Diagonal values as typed go to the report.
                            intent.putExtra("sidesAD",Double.parseDouble(diagonalADEditText.getText().toString()));
                            intent.putExtra("inputUnit", inputUnit);
                            intent.putExtra("outputUnit",outputUnit);
                            intent.putExtra("area",area);
                            Log.e("area",m1+"\t"+m2+"\t"+m3+"\t"+m4+"\t"+m5);
                            Log.e("area",area+"\t"+(a1+a2+a3));
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                } catch (NumberFormatException e) {
                    // A parse failure after the ad closes shows the same message, and no report
                    // opens.
                    Toast.makeText(LandAreaCalculationActivity.this,"Please Enter All Required Values",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Finds the banner width in density-independent pixels from the display and asks for an
     * anchored adaptive banner of that width for the current orientation. For example, 1080 px at
     * density 3.0 gives 360 dp.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 1081 px at density 3.0 gives 360.33, which becomes 360.
        int adWidth = (int)(widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // The banner exists only when ads are shown, and is released with the activity.
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The Up arrow enabled in onCreate routes here; it behaves like Back, and returning true marks
     * the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        Log.d("check85","yes");
        onBackPressed();
        return true;
    }
}
