/*
 * Shows a land measurement passed in through the launching Intent and lets the user share it as
 * plain text. onCreate reads the units, the side count ("3", "4" or "5"), the area and the
 * matching side and diagonal lengths into fields, fills the text views and hides the rows the
 * shape does not use. sharing() reads the same fields again, so the shared text mirrors the
 * screen. When Adcheck reports the app is not paid, a banner is loaded and an interstitial is
 * requested; a loaded interstitial is shown before the share sheet opens.
 */
package com.torrevio.landarea.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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

public class LandReportActivity extends AppCompatActivity {

    public TextView sideATextView;
    public TextView sideBTextView;
    public TextView sideCTextView;
    public TextView sideDTextView;
    public TextView sideETextView;
    public TextView sideACTextView;
    public TextView sideADTextView;
    public TextView areaTextView;

    /**
     * Only "3", "4" and "5" select rows and a share text; any other value leaves the views as the
     * layout defines them and makes sharing() do nothing.
     */
    public String sides;

    /**
     * Lengths are in inputUnit; a length absent from the Intent reads as 0.
     */
    public double sideA;
    public double sideB;
    public double sideC;
    public double sideD;
    public double sideE;
    public double diagonalAC;
    public double diagonalAD;
    /**
     * Area is in outputUnit; 0, whether sent or absent, is shown as an error rather than a number.
     */
    public double area;

    public String inputUnit;
    public String outputUnit;

    Intent intent;

    /**
     * Set only in the unpaid branch, so it stays null for paid users; the share handler checks for
     * that, as onDestroy does for mAdView.
     */
    LinearLayout adContainer;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_report);

        // Created for every user so the share handler can always call isLoaded(); for paid users
        // no request is made, so it is not loaded and sharing runs directly.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(BuildConfig.share_dwonload_interstitial);

        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);

        if (Adcheck.isPaidadcheck() == false) {

            adContainer = findViewById(R.id.banner_container);
            mAdView = new AdView(this);
            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(BuildConfig.landreport_Activity_banner_ad_unit_id);

            // Clears any view already in the container so only this banner is shown.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            adContainer.addView(mAdView);

            // A non-personalized consent status adds the "npa" = "1" network extra to both
            // requests, which asks AdMob for non-personalized ads; any other status sends plain
            // requests.
            if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                extras.putString("npa", "1");
                Log.d("eucon", "Nop");

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mAdView.loadAd(adRequest);

                AdRequest adRequest1 = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mInterstitialAd.loadAd(adRequest1);


            } else {
                Log.d("eucon", "Pp");
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        // The up arrow shown here is handled by onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle("Report");

        sideATextView = findViewById(R.id.sideATextView);
        sideBTextView = findViewById(R.id.sideBTextView);
        sideCTextView = findViewById(R.id.sideCTextView);
        sideDTextView = findViewById(R.id.sideDTextView);
        sideETextView = findViewById(R.id.sideETextView);
        sideACTextView = findViewById(R.id.sideACTextView);
        sideADTextView = findViewById(R.id.sideADTextView);
        areaTextView = findViewById(R.id.areaTextView);

        Button share = findViewById(R.id.share);

        intent = getIntent();

        inputUnit = intent.getStringExtra("inputUnit");
        outputUnit = intent.getStringExtra("outputUnit");

        sides = intent.getStringExtra("sides");

        // A missing "area" extra falls back to 0 and so takes the error branch below.
        area = intent.getDoubleExtra("area",0);

        if(area == 0.0)
        {
            areaTextView.setText("Area : Error");
        }
        else {
            // %.6f uses the default locale, e.g. 12.5 becomes "12.500000", or "12,500000" where
            // the comma is the decimal separator.
            areaTextView.setText("Area : "+String.format("%.6f",area)+" "+outputUnit);
        }

        if(sides.equals("3")) {
            sideA = intent.getDoubleExtra("sidesA",0);
            sideB = intent.getDoubleExtra("sidesB",0);
            sideC = intent.getDoubleExtra("sidesC",0);

            // Lengths use Double's own string form, so 10 prints as "10.0" and 0.0001 as "1.0E-4",
            // unlike the fixed six decimals of the area.
            sideATextView.setText("Side AB : "+sideA+" "+inputUnit);
            sideBTextView.setText("Side BC : "+sideB+" "+inputUnit);
            sideCTextView.setText("Side CA : "+sideC+" "+inputUnit);

            // A triangle uses only the first three rows; the other four are removed from the
            // layout.
            sideETextView.setVisibility(View.GONE);
            sideACTextView.setVisibility(View.GONE);
            sideADTextView.setVisibility(View.GONE);
            sideDTextView.setVisibility(View.GONE);
        }
        else if(sides.equals("4"))
        {
            sideA = intent.getDoubleExtra("sidesA",0);
            sideB = intent.getDoubleExtra("sidesB",0);
            sideC = intent.getDoubleExtra("sidesC",0);
            sideD = intent.getDoubleExtra("sidesD",0);

            sideATextView.setText("Side AB : "+sideA+" "+inputUnit);
            sideBTextView.setText("Side BC : "+sideB+" "+inputUnit);
            // For four sides the third row is labelled CD, and the fourth row closes the shape as
            // DA.
            sideCTextView.setText("Side CD : "+sideC+" "+inputUnit);
            sideDTextView.setText("Side DA : "+sideD+" "+inputUnit);

            sideETextView.setVisibility(View.GONE);
            sideACTextView.setVisibility(View.GONE);
            sideADTextView.setVisibility(View.GONE);
        }
        else if(sides.equals("5"))
        {
            // Five sides also carry diagonals AC and AD, so every row stays visible.
            sideA = intent.getDoubleExtra("sidesA",0);
            sideB = intent.getDoubleExtra("sidesB",0);
            sideC = intent.getDoubleExtra("sidesC",0);
            sideD = intent.getDoubleExtra("sidesD",0);
            sideE = intent.getDoubleExtra("sidesE",0);
            diagonalAC = intent.getDoubleExtra("sidesAC",0);
            diagonalAD = intent.getDoubleExtra("sidesAD",0);

            sideATextView.setText("Side AB : "+sideA+" "+inputUnit);
            sideBTextView.setText("Side BC : "+sideB+" "+inputUnit);
            sideCTextView.setText("Side CD : "+sideC+" "+inputUnit);
            sideDTextView.setText("Side DE : "+sideD+" "+inputUnit);
            sideETextView.setText("Side EA : "+sideE+" "+inputUnit);
            sideACTextView.setText("Diagonal AC : "+diagonalAC+" "+inputUnit);
            sideADTextView.setText("Diagonal AD : "+diagonalAD+" "+inputUnit);
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner container only exists when ads are shown
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                // A ready interstitial is shown and sharing waits for the listener below to run it
                // on close; otherwise the share sheet opens at once. The banner is hidden first
                // and nothing in this class shows it again.
                if(mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
                else
                    sharing();
            }
        });

        // Registered in onCreate, before any tap can reach the share handler, so closing the
        // interstitial leads on to sharing().
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                sharing();
            }
        });
    }

    /**
     * Builds the text from the fields onCreate filled, with the same labels and area format as the
     * screen, then opens a chooser for an ACTION_SEND text/plain Intent; the subject is fixed and
     * only the body depends on the side count.
     */
    void sharing()
    {
        if(sides.equals("3"))
        {

            String shareString = "3 Sides Land Area Calculator\nSide AB : "+sideA+" "+inputUnit+"\nSide BC : "+sideB+" "+inputUnit
                    +"\nSide CA : "+sideC+" "+inputUnit+"\nArea : "+String.format("%.6f",area)+" "+outputUnit;

            Intent sendIntent = new Intent();

            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Land Area Calculator");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
        else if(sides.equals("4"))
        {
            String shareString = "4 Sides Land Area Calculator\nSide AB : "+sideA+" "+inputUnit+"\nSide BC : "+sideB+" "+inputUnit
                    +"\nSide CD : "+sideC+" "+inputUnit+"\nSide DA : "+sideD+" "+inputUnit+"\nArea : "+String.format("%.6f",area)+" "+outputUnit;

            Intent sendIntent = new Intent();

            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Land Area Calculator");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
        else if(sides.equals("5"))
        {
            String shareString = "5 Sides Land Area Calculator\nSide AB : "+sideA+" "+inputUnit+"\nSide BC : "+sideB+" "+inputUnit
                    +"\nSide CD : "+sideC+" "+inputUnit+"\nSide DE : "+sideD+" "+inputUnit+"\nSide EA : "+sideE+" "+inputUnit
                    +"\nDiagonal AC : "+diagonalAC+" "+inputUnit+"\nDiagonal AD : "+diagonalAD+" "+inputUnit+
                    "\nArea : "+String.format("%.6f",area)+" "+outputUnit;

            Intent sendIntent = new Intent();

            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Land Area Calculator");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }

    /**
     * Width in dp is pixel width over density, e.g. 1080 px at density 2.75 gives 392.7, cast down
     * to 392; the adaptive banner height follows from that width and the current orientation.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (adWidthPixels / density));
    }

    // The banner exists only when ads are shown, and is released with the activity.
    @Override
    protected void onDestroy()
    {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        Log.d("check85", "yes");
        // Returns true to mark the up press handled after routing it through the back press path.
        onBackPressed();
        return true;
    }

}
