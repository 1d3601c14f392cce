/*
 * Checks, with the network removed, that opening the editor hides the banner and leaves the first
 * native ad loader in FAILURE. A pause and resume then restarts loading. Stepping the main looper
 * one task at a time shows exactly two queued attempts: the loader is still LOADING after the
 * first and in FAILURE after the second, with nothing left queued.
 */
package obdelio.photogrid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.googlead.GoogleConstants;
import obdelio.photogrid.googlead.GoogleNativeAdLoader;
import obdelio.photogrid.googlead.GoogleNativeAdManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: ads through the stand-in, which never delivers one. */
public class EditorAdsTest extends TestHost {

    @Test
    public void bannerHidesAndNativeAdTriesTheSecondUnitOnce() throws Exception {
        // offline, so no sticker download posts work to the main thread in between
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        GoogleNativeAdLoader loader = GoogleNativeAdManager.getInstacenative().getNativeAd1();
        assertEquals(GoogleConstants.eConst.FAILURE, loader.dconst);

        // each resume of the editor loads anew: first unit fails, second unit fails, then stop
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // The resume alone sets LOADING before any queued task runs.
        assertEquals(GoogleConstants.eConst.LOADING, loader.dconst);
        ShadowLooper main = shadowOf(getMainLooper());
        main.runOneTask();
        assertEquals(GoogleConstants.eConst.LOADING, loader.dconst);
        // A task still waiting here is the second attempt.
        assertFalse(main.isIdle());
        main.runOneTask();
        assertEquals(GoogleConstants.eConst.FAILURE, loader.dconst);
        // An idle looper after the second failure shows that no third attempt was queued.
        assertTrue(main.isIdle());
    }
}
