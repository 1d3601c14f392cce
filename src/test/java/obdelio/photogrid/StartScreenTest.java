/*
 * Walks once through the start screen. Two promotions load from the stub server, with Photo Frames
 * first, and nextCallDate is stored. Start opens GridActivity and the policy button opens
 * policy_url as a view intent. The first back press shows a dialog and keeps the screen open.
 */
package obdelio.photogrid;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import obdelio.photogrid.activities.AdActivity;
import obdelio.photogrid.activities.GridActivity;
import obdelio.photogrid.utils.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1: the start screen. */
public class StartScreenTest extends TestHost {

    @Test
    public void showsPromotionsStartsLayoutsOpensPolicyAndAsksForRating() throws Exception {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for both counts, because the adapter holds the items before the RecyclerView has
        // laid out their rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        TextView name = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Photo Frames", name.getText().toString());
        assertNotNull(new Preference(activity).getString("nextCallDate"));

        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(GridActivity.class.getName(), started(activity).getComponent().getClassName());

        activity.findViewById(R.id.policyBtn).performClick();
        Intent policy = started(activity);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.policy_url), policy.getDataString());

        // No rating state is stored yet, so this first back is answered with the rating dialog.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
