/*
 * Lists the shapes the calculator supports and opens AreaCalculationActivity with the name of the
 * tapped shape. getShapes() builds the list that feeds the adapter and is built again on each tap
 * to look up the name by position, so the two stay aligned only while its order is fixed. Unpaid
 * users also get an adaptive banner, requested without personalization when consent says so.
 */
package com.torrevio.landarea.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevio.landarea.Adapter.RecyclerTouchListener;
import com.torrevio.landarea.Adapter.RecylerAdapterShapes;
import com.torrevio.landarea.Adcheck;
import com.torrevio.landarea.BuildConfig;
import com.torrevio.landarea.Model.ModelShapes;
import com.torrevio.landarea.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ListShapes extends AppCompatActivity {

    public RecyclerView recyclerView;
    LinearLayout adContainer;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_shapes);

        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);

        // Paid users skip the banner entirely, leaving adContainer and mAdView null.
        if(Adcheck.isPaidadcheck() == false) {
            adContainer = findViewById(R.id.banner_container);
            mAdView = new AdView(this);
            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(BuildConfig.areareport_Activity_banner_ad_unit_id);

            // Clears any view already in the container so only this banner is shown.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            adContainer.addView(mAdView);

            // Non-personalized consent adds the "npa" = "1" network extra; any other status sends
            // a plain request.
            if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                extras.putString("npa", "1");
                Log.d("eucon", "Nop");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mAdView.loadAd(adRequest);
            } else {
                Log.d("eucon", "Pp");
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle("Area Calculator");

        recyclerView = findViewById(R.id.recyclerView);
        // A LinearLayoutManager with no orientation given lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(ListShapes.this));

        RecylerAdapterShapes recyclerAdapterShapes = new RecylerAdapterShapes(ListShapes.this,getShapes());
        recyclerView.setAdapter(recyclerAdapterShapes);

        // Taps arrive through RecyclerTouchListener with the adapter position; long presses are
        // ignored.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(ListShapes.this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(ListShapes.this, AreaCalculationActivity.class);
                // Sends the display name under the "shape" key, e.g. position 0 gives "Triangle"
                // and position 9 gives "Ellipse".
                intent.putExtra("shape",getShapes().get(position).getName());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Same width-in-dp rule as the report screen, e.g. 720 px at density 2.0 gives 360 dp for the
     * adaptive banner.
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

    /**
     * Returns a new list of ten shapes on each call, each pairing a drawable with a name; the name
     * is what gets passed on, so renaming an entry changes the value AreaCalculationActivity
     * receives.
     */
    public ArrayList<ModelShapes> getShapes()
    {
        ArrayList<ModelShapes> shapes = new ArrayList<>();
        shapes.add(new ModelShapes(R.drawable.triangle,"Triangle"));
        shapes.add(new ModelShapes(R.drawable.squarelist,"Square"));
        shapes.add(new ModelShapes(R.drawable.rectanglelist,"Rectangle"));
        shapes.add(new ModelShapes(R.drawable.trapezoid1,"Trapezoid"));
        shapes.add(new ModelShapes(R.drawable.rhombuslist,"Rhombus"));
        shapes.add(new ModelShapes(R.drawable.parallelogram,"Parallelogram"));
        shapes.add(new ModelShapes(R.drawable.quadilateral,"Quadrilateral"));
        shapes.add(new ModelShapes(R.drawable.polygon,"Polygon"));
        shapes.add(new ModelShapes(R.drawable.circlelist,"Circle"));
        shapes.add(new ModelShapes(R.drawable.ellipselist,"Ellipse"));

        return shapes;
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
