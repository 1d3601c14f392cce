/*
 * Keeps one process-wide native ad loader and ties its ad to the lifetime of MainActivity. loadAd
 * must run first with the Application, because it creates the loader and registers activity
 * lifecycle callbacks. Each time MainActivity resumes, a fresh ad is loaded, and when it is
 * destroyed, the held ad is released. getNativeAd1 returns null until loadAd has run.
 */
package obdelio.photogrid.googlead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import obdelio.photogrid.R;
import obdelio.photogrid.activities.MainActivity;

public class GoogleNativeAdManager {

    private static GoogleNativeAdManager googlenativeadmanager;

    /**
     * Creates the instance lazily and checks again inside the lock, so two threads racing here
     * cannot both build one.
     */
    public static GoogleNativeAdManager getInstacenative() {

        if (googlenativeadmanager == null) {
            synchronized (GoogleNativeAdManager.class) {
                if (googlenativeadmanager == null) {
                    googlenativeadmanager = new GoogleNativeAdManager();
                }
            }
        }
        return googlenativeadmanager;

    }

    private GoogleNativeAdManager() {
    }

    /**
     * Stays null until loadAd runs.
     */
    private GoogleNativeAdLoader googlenativeadloader1;

    public void loadAd(Application application) {

        // Both ids come from the same resource, so the loader's fallback request asks the same
        // unit again.
        googlenativeadloader1 = new GoogleNativeAdLoader(application.getString(R.string.save_native), application.getString(R.string.save_native));

        // These callbacks fire for every activity, but only the resumed and destroyed events are
        // used.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                a_resume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                a_destroy(activity);
            }

        });
    }

    /**
     * Every resume of MainActivity discards any held ad and requests a new one.
     */
    public void a_resume(Activity activity) {
        if (activity instanceof MainActivity) {
            googlenativeadloader1.loading();
        }
    }

    /**
     * Reached from callbacks registered only after the loader is assigned, so the loader is set on
     * that path.
     */
    public void a_destroy(Activity activity) {
        if (activity instanceof MainActivity) {
            googlenativeadloader1.destroy();
        }
    }

    public GoogleNativeAdLoader getNativeAd1() {
        return googlenativeadloader1;
    }
}
