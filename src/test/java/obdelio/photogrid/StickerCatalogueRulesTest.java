/*
 * Checks the editor's sticker catalogue, kept in Preference as the list, its cache version and
 * stickerNextCallDt. A first open fetches it from the stub server and sets the next call a day
 * ahead. While the call is not due, the stored list is used even when its version is stale. A
 * fetch against a closed port leaves the tab row empty and registers one network callback. When
 * that callback reports a network, the catalogue is fetched.
 */
package obdelio.photogrid;

import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sticker catalogue: daily refresh, the server's cache version, and a failed fetch. */
public class StickerCatalogueRulesTest extends TestHost {

    /**
     * 86 400 000 ms.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * One category, which the editor shows as one tab named Shapes.
     */
    private static final String SHAPES_ONLY = "{\"Sticker\":[{\"nm\":\"2_Shapes\",\"cnt\":\"2\"}]}";
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());

    @Test
    public void fetchesOncePerDayAndKeepsTheCachedListWhenCurrent() throws Exception {
        Preference pref = new Preference(app);
        assertEquals(2, tabsOf(editor()));
        int version = pref.getInteger("cache");
        assertTrue(version > 0);
        assertEquals("http://localhost:18089/", pref.getString("url"));
        long next = sdf.parse(pref.getString("stickerNextCallDt")).getTime() - System.currentTimeMillis();
        // Between 23 h 59 min and 24 h ahead; the minute absorbs the fetch time and the format
        // dropping milliseconds.
        assertTrue(next > DAY - 60000 && next <= DAY);

        // not due: the cached list is used as it is, although the server has a newer one
        pref.setString("list", SHAPES_ONLY);
        // A version of 0 would make a fetch bring the server's newer list, so keeping one tab
        // proves that no fetch ran.
        pref.setInteger("cache", 0);
        String due = pref.getString("stickerNextCallDt");
        MainActivity a = editor();
        assertEquals(1, tabsOf(a));
        assertEquals("Shapes", a.stickerName.getText().toString());
        assertEquals(due, pref.getString("stickerNextCallDt"));

        // due, with the server's version cached: {"success":0} keeps the list; next call a day on
        pref.setInteger("cache", version);
        // One second in the past makes the fetch due.
        pref.setString("stickerNextCallDt", sdf.format(new Date(System.currentTimeMillis() - 1000)));
        String past = pref.getString("stickerNextCallDt");
        a = editor();
        // A changed due date is the sign that the fetch has finished.
        waitFor(() -> !past.equals(pref.getString("stickerNextCallDt")));
        assertEquals(1, tabsOf(a));
        assertEquals(SHAPES_ONLY, pref.getString("list"));
        assertTrue(sdf.parse(pref.getString("stickerNextCallDt")).getTime() > System.currentTimeMillis() + DAY - 60000);
    }

    @Test
    public void failedFetchWatchesTheNetworkAndFetchesWhenItComesBack() throws Exception {
        String url = Constant.DataCallingURL;
        int closed;
        // Binds a free port and closes it at once, leaving a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Constant.DataCallingURL = "http://localhost:" + closed + "/sticker_api";
        try {
            MainActivity a = editor();
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
            // the user leaves and comes back until the failed fetch has finished
            waitFor(() -> {
                instrumentation.callActivityOnPause(a);
                instrumentation.callActivityOnResume(a);
                return network.getNetworkCallbacks().size() == 1;
            });
            assertEquals(0, ((ViewGroup) a.categoryRecyclerView.getChildAt(0)).getChildCount());

            // Restored before the callback fires, so the refetch reaches the stub server.
            Constant.DataCallingURL = url;
            network.getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
            assertEquals(2, tabsOf(a));
        } finally {
            // The URL is a static field, so it is restored even on failure to keep later tests
            // working.
            Constant.DataCallingURL = url;
        }
    }

    private MainActivity editor() {
        return openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
    }

    /** The number of category tabs, once there are any. */
    private static int tabsOf(MainActivity a) throws Exception {
        // Child 0 is the tab row; it fills later, and the first nonzero count is returned without
        // waiting for more.
        ViewGroup tabs = (ViewGroup) a.categoryRecyclerView.getChildAt(0);
        waitFor(() -> tabs.getChildCount() > 0);
        return tabs.getChildCount();
    }
}
