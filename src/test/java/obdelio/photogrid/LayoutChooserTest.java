/*
 * Checks the layout chooser GridActivity: six pager pages of layout thumbnails, choosing one, and
 * the share and rate buttons. Each page's fragment shows a grid whose first thumbnail must hold a
 * bitmap. After the activity is recreated, clicking an item on page 1 must set Constant.frameIndex
 * to the global layout index and Constant.limit to that layout's cell count, then start
 * ImagePicker. The share and rate buttons are checked by the intents they start.
 */
package obdelio.photogrid;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import obdelio.photogrid.activities.GridActivity;
import obdelio.photogrid.activities.ImagePicker;
import obdelio.photogrid.adapter.ViewPagerAdapter;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.GridData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 3: the layout chooser. */
public class LayoutChooserTest extends TestHost {

    @Test
    public void showsSixPagesPicksALayoutSharesAndRates() throws Exception {
        ActivityController<GridActivity> controller = Robolectric.buildActivity(GridActivity.class).setup();
        GridActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        ViewPagerAdapter pages = (ViewPagerAdapter) pager.getAdapter();
        assertEquals(6, pages.getCount());
        // Each page is brought up without animation and the looper runs, so its fragment view
        // exists before it is read.
        for (int page = 0; page < 6; page++) {
            pager.setCurrentItem(page, false);
            idle();
            RecyclerView grid = pages.getFragment(page).getView().findViewById(R.id.stickerstoAdd);
            // Pages 0 to 4 hold 24 layouts each and the last page holds 16.
            assertEquals(page < 5 ? 24 : 16, grid.getAdapter().getItemCount());
            ImageView first = grid.getChildAt(0).findViewById(R.id.categoryimg22);
            assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());
        }

        // recreated, e.g. on rotation: each page keeps its own layouts
        controller.recreate();
        idle();
        activity = controller.get();
        pager = activity.findViewById(R.id.viewpager);
        pages = (ViewPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView grid = pages.getFragment(1).getView().findViewById(R.id.stickerstoAdd);
        // The third item on page 1 is layout 26, that is 24 for page 0 plus index 2.
        grid.getChildAt(2).findViewById(R.id.categoryimg22).performClick();
        assertEquals(26, Constant.frameIndex);
        // The limit is the number of cells GridData lists for that layout, so the picker will ask
        // for exactly that many photos.
        assertEquals(new GridData().data.get(26).size(), Constant.limit);
        assertEquals(ImagePicker.class.getName(), started(activity).getComponent().getClassName());

        activity.findViewById(R.id.shareBtn).performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent arrives wrapped in a chooser, under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the link string resource followed directly by the application id.
        assertEquals(activity.getString(R.string.menu_share_link) + BuildConfig.APPLICATION_ID,
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.rateBtn).performClick();
        Intent rate = started(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a market URI built from the application id.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());
    }
}
