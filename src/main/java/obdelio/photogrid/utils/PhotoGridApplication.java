package obdelio.photogrid.utils;

import android.app.Application;
import android.content.Context;

import obdelio.photogrid.googlead.GoogleNativeAdManager;

public class PhotoGridApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application object lives as long as the process; getContext returns null before this
        // runs.
        context = this;
        // must run before MainActivity resumes: the native ad loads follow its lifecycle
        GoogleNativeAdManager.getInstacenative().loadAd(this);
    }
}
