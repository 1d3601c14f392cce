package obdelio.photogrid;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.activities.MaskActivity;
import obdelio.photogrid.host.MediaStoreProvider;
import obdelio.photogrid.host.StubServer;
import obdelio.photogrid.utils.Constant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests, as the start does it: the stand-in server and media store, a
 * phone's OpenGL ES 2.0, the storage permission; and the app's shared state reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestHost {

    static {
        // Afternoon here while the tests run, where a 12-hour clock field reads back 12 hours early.
        int hour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // The hour is taken in UTC and the offset moves it to 14. At 09:xx UTC the offset is +5 h
        // and local time reads 14:xx; at 20:xx it is -6 h, giving the same.
        TimeZone.setDefault(new SimpleTimeZone((14 - hour) * 3600000, "Afternoon"));
    }

    protected static HttpServer server;
    protected Application app;
    protected MediaStoreProvider mediaStore;

    @Before
    public void setUpHost() throws IOException {
        // One server serves the whole run and is shared by every test. A test that stops it must
        // start it again on the same port.
        if (server == null) {
            server = StubServer.start(18089, new File("stubs/data"));
        }
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh media store, filled from the photo folders.
        mediaStore = MediaStoreProvider.install(new File("stubs/photos"));
        ConfigurationInfo gl = new ConfigurationInfo();
        // The major version sits in the top 16 bits, so 0x20000 reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Both the newer and the older storage permissions are granted, so the app finds one
        // whatever SDK level it runs on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // These statics outlive a test in the same process. Without this reset, one test's photos,
        // frame or mask bitmap would show up in the next.
        Constant.horizontalList.clear();
        Constant.count = 0;
        Constant.limit = 0;
        Constant.imageID = -1;
        Constant.frameIndex = 0;
        MaskActivity.mybitmap = null;
        MaskActivity.isISAdded = false;
    }

    /** Runs the main looper, letting background work land, until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1000 rounds of 10 ms make the 10 s limit. The looper is idled before each check, so a
        // condition that already holds returns without sleeping.
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep gives background threads time to finish and post their results.
            Thread.sleep(10);
        }
        // A last check, so that a failure reports "timed out".
        assertTrue("timed out", condition.call());
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static String photo(String album, String name) {
        return new File("stubs/photos/" + album + "/" + name).getAbsolutePath();
    }

    /** Opens the editor on a layout of GridData with photos picked as the picker leaves them. */
    protected MainActivity openEditor(int frameIndex, String... paths) {
        Constant.frameIndex = frameIndex;
        for (String path : paths) {
            Constant.horizontalList.add(path);
        }
        // Count and limit both equal the number of paths, the state the picker leaves once all its
        // photos are chosen.
        Constant.count = paths.length;
        Constant.limit = paths.length;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Each call takes the intent off Robolectric's list, so the same start is never returned
        // twice.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A touch at (x, y) in the view's own coordinates, sent to its touch handling. */
    protected static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch, so the view must not keep it.
        event.recycle();
    }
}
