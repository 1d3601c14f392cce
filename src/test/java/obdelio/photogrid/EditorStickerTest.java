/*
 * Walks one session of the sticker feature against the editor's views. The category tabs load with
 * icons, the picker opens and switches category, and tapping a sticker adds it and shows the
 * sticker tools. Flip, rotate, opacity, done, reselect, add another and delete are each checked in
 * turn. Last, with no active network, opening stickers must show the no-connection dialog instead.
 * tapSticker waits for Glide before tapping, and shown reads the sticker's current bitmap.
 */
package obdelio.photogrid;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import obdelio.photogrid.ImageStickerLib.ImageSticker;
import obdelio.photogrid.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: stickers from the server's catalogue. */
public class EditorStickerTest extends TestHost {

    @Test
    public void showsCategoriesAddsEditsAndDeletesStickers() throws Exception {
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        ViewGroup tabs = (ViewGroup) a.categoryRecyclerView.getChildAt(0);
        // Tabs are bound asynchronously, so the test waits until both categories are present.
        waitFor(() -> tabs.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) tabs.getChildAt(i).findViewById(R.id.tabImage)).getDrawable());
        }
        // The first tab is preselected and its name shown before the picker opens.
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("Animals", a.stickerName.getText().toString());

        a.findViewById(R.id.sticker).performClick();
        assertEquals(View.VISIBLE, a.stickerLayout.getVisibility());
        tabs.getChildAt(1).performClick();
        assertEquals("Shapes", a.stickerName.getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());

        tapSticker(a, 1);
        assertEquals(1, a.layoutToAddSticker.getChildCount());
        ImageSticker sticker = (ImageSticker) a.layoutToAddSticker.getChildAt(0);
        assertEquals(View.GONE, a.stickerLayout.getVisibility());
        View tools = MainActivity.stickerOperationLayout;
        assertEquals(View.VISIBLE, tools.getVisibility());

        // the triangle points up: its base moves to the top, then to the right side
        Bitmap before = shown(sticker);
        // base is a row near the bottom of the triangle and h - 1 - base is its mirror near the
        // top, for example rows 57 and 6 of a 64-pixel bitmap.
        int w = before.getWidth(), h = before.getHeight(), base = h * 57 / 64;
        assertEquals(0, Color.alpha(before.getPixel(w / 4, h - 1 - base)));
        a.findViewById(R.id.flipVertical).performClick();
        int top = shown(sticker).getPixel(w / 4, h - 1 - base);
        assertTrue(Color.alpha(top) > 0);
        // A vertical flip maps row y to h - 1 - y, so the new top pixel must equal the old bottom
        // pixel.
        assertEquals(before.getPixel(w / 4, base), top);
        a.findViewById(R.id.rotateSticker).performClick();
        // A clockwise quarter turn moves (x, y) to (h - 1 - y, x), so (w/4, h - 1 - base) lands at
        // (base, w/4).
        assertEquals(top, shown(sticker).getPixel(base, w / 4));

        // The SeekBar is the second child of the row.
        ViewGroup opacityRow = (ViewGroup) a.opacitySeekbarLayout.getChildAt(0);
        ((SeekBar) opacityRow.getChildAt(1)).setProgress(51);
        // Progress 51 is expected to become alpha 0.2, that is 51/255.
        assertEquals(0.2f, sticker.getImageView().getAlpha(), 0.01f);

        a.findViewById(R.id.stickDone).performClick();
        assertEquals(View.GONE, tools.getVisibility());
        // Tapping a placed sticker selects it again and brings the tools back.
        sticker.performClick();
        assertEquals(View.VISIBLE, tools.getVisibility());

        a.findViewById(R.id.add_another_sticker).performClick();
        assertEquals(View.VISIBLE, a.stickerLayout.getVisibility());
        // Add another reopens the picker reset to the first category.
        assertEquals("Animals", a.stickerName.getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        tapSticker(a, 0);
        assertEquals(2, a.layoutToAddSticker.getChildCount());

        // Delete removes the selected sticker, the one just added, and keeps the first.
        a.findViewById(R.id.stickDelete).performClick();
        assertEquals(1, a.layoutToAddSticker.getChildCount());
        assertEquals(sticker, a.layoutToAddSticker.getChildAt(0));
        assertEquals(View.GONE, tools.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the sticker button is expected to show the dialog instead of the
        // picker.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.sticker).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("No internet connection", shadowOf(notice).getMessage().toString());
    }

    /** Taps the sticker at position in the grid of the current category once Glide has shown it. */
    private static void tapSticker(MainActivity a, int position) throws Exception {
        int page = a.stickerRecyclerview.getCurrentItem();
        // A ViewPager fed by a FragmentPagerAdapter tags each fragment android:switcher:<pager
        // id>:<item>, which locates the current page's grid.
        String tag = "android:switcher:" + R.id.stickerRecyclerview + ":" + page;
        // A one-element array lets the lambda hand back the view it found.
        ImageView[] image = new ImageView[1];
        waitFor(() -> {
            View grid = a.getSupportFragmentManager().findFragmentByTag(tag).getView();
            View cell = ((RecyclerView) grid.findViewById(R.id.stickerstoAdd)).getLayoutManager().findViewByPosition(position);
            image[0] = cell == null ? null : cell.findViewById(R.id.sticker_img);
            // The cell may not be laid out yet, and Glide sets its drawable later, so both must be
            // present before tapping.
            return image[0] != null && image[0].getDrawable() != null;
        });
        image[0].performClick();
        // Runs the work posted by the click before the caller asserts.
        idle();
    }

    private static Bitmap shown(ImageSticker sticker) {
        // Expects the sticker's ImageView to hold a BitmapDrawable; pixels are read straight from
        // its bitmap.
        return ((BitmapDrawable) sticker.getImageView().getDrawable()).getBitmap();
    }
}
