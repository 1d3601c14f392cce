// Stand-in for the ads SDK, which can't be had here: holds the image type of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
