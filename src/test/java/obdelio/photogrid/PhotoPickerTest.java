/*
 * Checks the ImagePicker photo picker against a media store holding two albums: Camera with three
 * photos and Holiday with two. open sets the required photo count and builds the picker, album
 * opens an album's photo grid, and tapPhoto picks a photo. Picked paths go to the static
 * Constant.horizontalList, shown in a strip and counted in the title. The editor starts only once
 * the limit is reached. Extra picks are refused, and back first closes the album, then clears the
 * picks and finishes.
 */
package obdelio.photogrid;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import obdelio.photogrid.activities.ImagePicker;
import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the photo picker. */
public class PhotoPickerTest extends TestHost {

    /**
     * Kept so a test can recreate the picker; picker is reread from it afterwards.
     */
    private ActivityController<ImagePicker> controller;
    private ImagePicker picker;

    @Test
    public void showsAlbumsPicksAndUnpicksPhotosAndOpensTheEditor() throws Exception {
        ListView albums = open(2);
        assertEquals("Camera", text(albums.getChildAt(0), R.id.bucketName));
        assertEquals("(3)", text(albums.getChildAt(0), R.id.imageCount));
        assertEquals("Holiday", text(albums.getChildAt(1), R.id.bucketName));
        assertEquals("(2)", text(albums.getChildAt(1), R.id.imageCount));

        GridView photos = album(albums, 1);
        // Only the Holiday album's two photos are shown.
        assertEquals(2, photos.getChildCount());
        // recreated, e.g. on rotation: the same album, shown once
        controller.recreate();
        idle();
        picker = controller.get();
        // After recreation there is a single fragment, so the album grid is not added a second
        // time.
        assertEquals(1, picker.getSupportFragmentManager().getFragments().size());
        photos = picker.findViewById(R.id.gridbucket);
        assertEquals(2, photos.getChildCount());
        tapPhoto(photos, 0);
        RecyclerView strip = picker.findViewById(R.id.horizontal_recycler_view);
        assertEquals(1, strip.getChildCount());
        // The title counts picked photos against the limit.
        assertEquals("Select Photo (1) from 2", text(picker.getWindow().getDecorView(), R.id.name));

        // Tapping a thumbnail in the strip unpicks it and updates the count.
        strip.getChildAt(0).findViewById(R.id.recycleimg).performClick();
        idle();
        assertEquals(0, strip.getChildCount());
        assertEquals("Select Photo (0) from 2", text(picker.getWindow().getDecorView(), R.id.name));

        tapPhoto(photos, 0);
        tapPhoto(photos, 1);
        picker.findViewById(R.id.nextbutton).performClick();
        assertEquals(MainActivity.class.getName(), started(picker).getComponent().getClassName());
        assertTrue(Constant.horizontalList.contains(photo("Holiday", "IMG_101.png")));
    }

    @Test
    public void refusesOverTheLimitAsksForMoreAndClearsOnBack() throws Exception {
        GridView photos = album(open(2), 0);
        tapPhoto(photos, 0);
        picker.findViewById(R.id.nextbutton).performClick();
        // With one photo picked and two required, Next only shows a toast and starts nothing.
        assertEquals("Require 2 images.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(picker));

        tapPhoto(photos, 1);
        tapPhoto(photos, 2);
        // The third tap is refused with a toast, and the list keeps two paths.
        assertEquals("You can not select more images.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Constant.horizontalList.size());

        // The first back only closes the album grid and keeps the picks. The second clears the
        // list, resets Constant.count to 0 and finishes.
        picker.onBackPressed();
        idle();
        assertEquals(2, Constant.horizontalList.size());
        picker.onBackPressed();
        assertEquals(0, Constant.horizontalList.size());
        assertEquals(0, Constant.count);
        assertTrue(picker.isFinishing());
    }

    private ListView open(int limit) {
        // Set before the picker is built, so the picker starts with this limit.
        Constant.limit = limit;
        controller = Robolectric.buildActivity(ImagePicker.class).setup();
        picker = controller.get();
        idle();
        return picker.findViewById(R.id.bucketlist);
    }

    private GridView album(ListView albums, int index) {
        // Passes the row view, with both position and id equal to index, as a real click on that
        // row would.
        albums.performItemClick(albums.getChildAt(index), index, index);
        idle();
        return picker.findViewById(R.id.gridbucket);
    }

    private void tapPhoto(GridView photos, int index) {
        photos.getChildAt(index).findViewById(R.id.albumimages).performClick();
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
