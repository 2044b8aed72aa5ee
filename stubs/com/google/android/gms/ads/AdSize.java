// Stand-in for Google's Mobile Ads SDK, which no registry here serves: a banner size that nothing
// measures, since the stand-in banner draws nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The width is ignored here, unlike the SDK.
        return new AdSize();
    }
}
