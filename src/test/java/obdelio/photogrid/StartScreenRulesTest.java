/*
 * Checks two rules of AdActivity that live in Preference. The promotion list cached under AdJson
 * is refetched from the stub server only once nextCallDate has passed, and a failed fetch keeps
 * both the list and the date. The rating dialog appears on the first back press and then every
 * rateCnt backs until the user rates. Each screen is opened through start(). settle() waits for
 * any fetch that screen began before the stored values are checked.
 */
package obdelio.photogrid;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import obdelio.photogrid.activities.AdActivity;
import obdelio.photogrid.host.StubServer;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start screen's rules: the 3-day promotion cache and the rating prompt period. */
public class StartScreenRulesTest extends TestHost {

    /**
     * One cached entry whose icon base points at the stub server's port, 18089.
     */
    private static final String CACHED = "{\"url\":\"http://localhost:18089/icons/\",\"list\":"
            + "[{\"nm\":\"Cached App\",\"ic\":\"frames.png\",\"id\":\"obdelio.cached\"}]}";
    /**
     * Stored dates are written and parsed in this pattern, so parsing nextCallDate below works
     * only if the app uses the same one.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());

    @Test
    public void promotionsAreFetchedOnlyWhenTheThreeDaysHaveRunOut() throws Exception {
        Preference preference = new Preference(app);
        preference.setString("AdJson", CACHED);
        // A day ahead, so no fetch is due and the cached entry must be shown.
        String future = sdf.format(Constant.addDays(new Date(), 1));
        preference.setString("nextCallDate", future);
        RecyclerView list = start().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Cached App", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // Letting any fetch finish first means the unchanged values prove that no fetch replaced
        // them.
        settle();
        assertEquals(CACHED, preference.getString("AdJson"));
        assertEquals(future, preference.getString("nextCallDate"));

        // With the server out of reach, the cache and the lapsed date stay.
        String past = sdf.format(Constant.addDays(new Date(), -1));
        preference.setString("nextCallDate", past);
        // With the server stopped, the due fetch fails; the date must not advance, so the next
        // start tries again.
        server.stop(0);
        try {
            RecyclerView stale = start().findViewById(R.id.recycler_view);
            settle();
            assertEquals(1, stale.getChildCount());
            assertEquals(CACHED, preference.getString("AdJson"));
            assertEquals(past, preference.getString("nextCallDate"));
        } finally {
            // Restarts the shared server on the same port and folder even if an assertion failed,
            // because later tests rely on it.
            server = StubServer.start(18089, new File("stubs/data"));
        }

        RecyclerView fresh = start().findViewById(R.id.recycler_view);
        // The stub server's data has two entries.
        waitFor(() -> fresh.getChildCount() == 2);
        assertTrue(preference.getString("AdJson").contains("Photo Frames"));
        long due = sdf.parse(preference.getString("nextCallDate")).getTime();
        // The next due date is three days from now within a minute: a fetch at 12:00 gives 12:00
        // three days on, ±60 000 ms.
        assertTrue(Math.abs(due - Constant.addDays(new Date(), 3).getTime()) < 60 * 1000L);
    }

    @Test
    public void ratingPromptComesBackEveryRateCntBacksUntilRated() {
        Preference preference = new Preference(app);
        preference.setString("AdJson", CACHED);
        preference.setString("nextCallDate", sdf.format(Constant.addDays(new Date(), 1)));
        // Back 1 prompts and leaves ratingCnt at 1; backs 2 to rateCnt finish with ratingCnt equal
        // to back; back rateCnt+1 prompts again and resets it to 1. With rateCnt 5 the prompt
        // shows on backs 1 and 6.
        for (int back = 1; back <= Constant.rateCnt + 1; back++) {
            AdActivity activity = start();
            // Counted before the press, so only a dialog from this press changes the count.
            int shown = ShadowDialog.getShownDialogs().size();
            activity.onBackPressed();
            boolean prompt = back == 1 || back == Constant.rateCnt + 1;
            assertEquals(prompt ? shown + 1 : shown, ShadowDialog.getShownDialogs().size());
            assertEquals(!prompt, activity.isFinishing());
            assertEquals(prompt ? 1 : back, (int) preference.getInteger("ratingCnt"));
            if (back == Constant.rateCnt + 1) {
                // Rating now: the store opens and the prompt never comes back.
                Dialog dialog = ShadowDialog.getLatestDialog();
                dialog.findViewById(R.id.okay).performClick();
                Intent store = started(activity);
                // Rating opens the store page for this app's own id.
                assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
                assertTrue(preference.getBoolean("ratingGiven", false));
                assertTrue(activity.isFinishing());
            }
        }
        // Once ratingGiven is stored, back finishes without any dialog.
        AdActivity rated = start();
        int shown = ShadowDialog.getShownDialogs().size();
        rated.onBackPressed();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(rated.isFinishing());
    }

    /** Lets a fetch the screen started finish and deliver its reply (AsyncTask runs one at a time). */
    private static void settle() throws Exception {
        // The serial executor runs tasks one by one, so this latch counts down only after the
        // background work queued before it. The 10 s limit fails the test instead of hanging it,
        // and idle then delivers the reply on the main looper.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        idle();
    }

    private AdActivity start() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        idle();
        return activity;
    }
}
