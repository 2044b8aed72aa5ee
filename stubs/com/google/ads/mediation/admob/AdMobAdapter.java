// Stand-in for Google's AdMob mediation adapter, which no registry here serves: the app only
// names this class as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
