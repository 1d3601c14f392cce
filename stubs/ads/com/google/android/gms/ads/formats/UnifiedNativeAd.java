// Stand-in for the ads SDK, which can't be had here: a native ad's assets (none is ever delivered).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract NativeAd.Image getIcon();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Double getStarRating();

    public abstract String getPrice();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
