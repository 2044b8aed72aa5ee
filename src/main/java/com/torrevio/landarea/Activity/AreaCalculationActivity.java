/*
 * Shows the area form for one shape. onCreate builds an adaptive banner only when Adcheck reports
 * ads are on, reads the "shape" extra into the title and an index, and on a fresh start places the
 * matching fragment in the frame layout through replaceFragment. The banner view is kept in a
 * field so onDestroy can release it. Up navigation behaves like Back.
 */
package com.torrevio.landarea.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrevio.landarea.Adcheck;
import com.torrevio.landarea.BuildConfig;
import com.torrevio.landarea.Fragment.ArchFragment;
import com.torrevio.landarea.Fragment.CircleFragment;
import com.torrevio.landarea.Fragment.EllipseFragment;
import com.torrevio.landarea.Fragment.ParallelogramFragment;
import com.torrevio.landarea.Fragment.PolygonFragment;
import com.torrevio.landarea.Fragment.QuadrilateralFragment;
import com.torrevio.landarea.Fragment.RectengleFragment;
import com.torrevio.landarea.Fragment.RhombusFragment;
import com.torrevio.landarea.Fragment.SectorFragment;
import com.torrevio.landarea.Fragment.SquareFragment;
import com.torrevio.landarea.Fragment.TrapezoidFragment;
import com.torrevio.landarea.Fragment.TriangleFragment;
import com.torrevio.landarea.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AreaCalculationActivity extends AppCompatActivity {

    /**
     * Banner view, created only when ads are on; it stays null otherwise, which is what onDestroy
     * checks.
     */
    AdView mAdView;

    LinearLayout adContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_calculation);
        // Filled only for the non-personalized request; the personalized request does not use it.
        Bundle extras = new Bundle();
        ActionBar actionBar = getSupportActionBar();

        // The consent status read here decides whether the ad request carries the npa extra.
        ConsentInformation consentInformation = ConsentInformation.getInstance(AreaCalculationActivity.this);
        if(!Adcheck.isPaidadcheck()) {
            adContainer = this.findViewById(R.id.banner_container);
            mAdView = new AdView(this);
            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(BuildConfig.areaentery_Activity_banner_ad_unit_id);
            // Emptying the container first leaves exactly one banner in it.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            adContainer.addView(mAdView);
            // Only the NON_PERSONALIZED status adds npa=1 through the AdMobAdapter extras; any
            // other status sends a plain request.
            if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {

                extras.putString("npa", "1");
                Log.d("eucon", "Nop");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mAdView.loadAd(adRequest);
            } else {
                Log.d("eucon", "Pp");
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }
        }

        // The up arrow is handled by onSupportNavigateUp below.
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String shape = intent.getStringExtra("shape");
        setTitle(shape);

        // i maps the shape name to a fragment slot from 0 to 11. A name that matches no case
        // leaves i at -1, so the second switch adds no fragment and the frame stays empty.
        int i=-1;
        // The string cases are exact and case-sensitive, so the launching intent must send these
        // spellings.
        switch (shape){
            case "Triangle":i=0;break;
            case "Square":i=1;break;
            case "Rectangle":i=2;break;
            case "Trapezoid":i=3;break;
            case "Rhombus":i=4;break;
            case "Parallelogram":i=5;break;
            case "Quadrilateral":i=6;break;
            case "Polygon":i=7;break;
            case "Circle":i=8;break;
            case "Sector":i=9;break;
            case "Arch":i=10;break;
            case "Ellipse":i=11;break;
        }
        // A recreated activity keeps the fragment that the fragment manager restored, with the
        // values in it.
        if (savedInstanceState != null) {
            return;
        }
        switch (i){
            case 0:
                replaceFragment(new TriangleFragment());
                break;
            case 1:
                replaceFragment(new SquareFragment());
                break;
            case 2:
                replaceFragment(new RectengleFragment());
                break;
            case 3:
                replaceFragment(new TrapezoidFragment());
                break;
            case 4:
                replaceFragment(new RhombusFragment());
                break;
            case 5:
                replaceFragment(new ParallelogramFragment());
                break;
            case 6:


                replaceFragment(new QuadrilateralFragment());
                break;
            case 7:

                replaceFragment(new PolygonFragment());
                break;
            case 8:


                replaceFragment(new CircleFragment());
                break;
            case 9:

                replaceFragment(new SectorFragment());
                break;
            case 10:


                replaceFragment(new ArchFragment());
                break;
            case 11:


                replaceFragment(new EllipseFragment());
                break;
        }
    }

    /**
     * Replaces whatever fragment is in the frame. commit() only schedules the transaction, so the
     * fragment is attached after onCreate returns rather than during this call.
     */
    public void replaceFragment(Fragment fragment){
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();


        ft.replace(R.id.dynamic_fragment_frame_layout, fragment);
        ft.commit();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating toward zero. For example, 1080 px at density 2.75
        // gives 392.7, which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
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

    @Override
    public boolean onSupportNavigateUp() {

        Log.d("check85", "yes");
        // Returning true marks the up event as handled once the back action has run.
        onBackPressed();
        return true;
    }
}
