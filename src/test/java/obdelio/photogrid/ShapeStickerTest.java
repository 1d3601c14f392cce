/*
 * Drives the editor through cutting a gallery photo to a shape and adding it as a sticker. It taps
 * the shape-sticker button and answers the pick intent with a media-store uri. It then finishes
 * MaskActivity from the intent the editor started and checks the shaped bitmap that ends up as the
 * canvas's only child. It closes by checking that Add another still sends a new pick to the mask
 * screen after a Change was left without a pick.
 */
package obdelio.photogrid;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import obdelio.photogrid.ImageStickerLib.ImageSticker;
import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.activities.MaskActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: a photo cut to a shape becomes a sticker. */
public class ShapeStickerTest extends TestHost {

    @Test
    public void pickedPhotoIsShapedAndLandsOnTheCanvas() throws Exception {
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        a.findViewById(R.id.shapeImageSticker).performClick();
        // Moves the main looper's clock 100 ms ahead, so anything the click posted within that
        // delay runs before the started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent pick = started(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The photo comes from a different album than the two the editor opened with.
        String path = photo("Holiday", "IMG_101.png");
        // Finds the row whose _data is this file's path, so the uri built next carries its real
        // _id; MediaStoreProvider answers .../media/<id> with that one row.
        Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        row.moveToFirst();
        Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        row.close();
        // The editor is paused, as it would be behind the picker, before the result is delivered.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent mask = started(a);
        assertEquals(MaskActivity.class.getName(), mask.getComponent().getClassName());
        // The mask screen gets the file path resolved from the uri, not the uri itself.
        assertEquals(path, mask.getStringExtra("picPath"));

        // Builds the mask screen from the exact intent the editor started, so it sees the same
        // extras.
        MaskActivity maskScreen = Robolectric.buildActivity(MaskActivity.class, mask).setup().get();
        maskScreen.findViewById(R.id.maskDone).performClick();
        assertTrue(maskScreen.isFinishing());
        // The sticker is checked only after the editor resumes and the looper idles, so this order
        // matters.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();

        assertEquals(1, a.layoutToAddSticker.getChildCount());
        ImageSticker sticker = (ImageSticker) a.layoutToAddSticker.getChildAt(0);
        Bitmap shaped = ((BitmapDrawable) sticker.getImageView().getDrawable()).getBitmap();
        Bitmap source = BitmapFactory.decodeFile(path);
        // The shaped bitmap's width equals the source's height: a 300×200 source gives a result
        // 200 wide.
        assertEquals(source.getHeight(), shaped.getWidth());
        // The corner falls outside the shape and must be fully transparent.
        assertEquals(0, Color.alpha(shaped.getPixel(0, 0)));
        // The centre falls inside the shape and keeps the source's exact colour.
        assertEquals(source.getPixel(source.getWidth() / 2, source.getHeight() / 2),
                shaped.getPixel(shaped.getWidth() / 2, shaped.getHeight() / 2));
        sticker.performClick();
        assertEquals(View.VISIBLE, MainActivity.stickerOperationLayout.getVisibility());

        // after a Change, left without a pick, Add another still cuts the picked photo to a shape
        a.findViewById(R.id.changeImage).performClick();
        // Takes the Change pick intent off the queue unanswered, so the next started call returns
        // the intent from Add another.
        started(a);
        sticker.performClick();
        a.findViewById(R.id.add_another_sticker).performClick();
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(MaskActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
