// Stand-in for the ads SDK, which can't be had here: the callbacks an ad load reports to.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
