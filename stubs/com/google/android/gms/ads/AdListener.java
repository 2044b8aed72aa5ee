// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the callback the app
// overrides to go on once an interstitial is closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
