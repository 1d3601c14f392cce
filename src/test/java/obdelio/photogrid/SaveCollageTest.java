/*
 * Checks saving from the editor. Save writes a JPEG, adds it to the media store and starts
 * Saveimageview with its path. The first test decodes the file, compares its size to the canvas
 * and samples a pixel against the first photo, finds the media store row by path, and checks that
 * the preview shows the same bitmap. The second test blocks the output folder so the write fails,
 * then expects a toast and no preview.
 */
package obdelio.photogrid;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.activities.Saveimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: saving the collage. */
public class SaveCollageTest extends TestHost {

    @Test
    public void writesJpegAddsItToTheGalleryAndShowsIt() throws Exception {
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        View canvas = a.findViewById(R.id.tslay);
        a.findViewById(R.id.save).performClick();
        Intent[] shown = new Intent[1];
        // The save finishes later, so waitFor polls until the editor has started an activity. The
        // one-slot array lets the lambda keep that intent.
        waitFor(() -> (shown[0] = started(a)) != null);
        assertEquals(Saveimageview.class.getName(), shown[0].getComponent().getClassName());

        String path = shown[0].getStringExtra("path");
        assertTrue(path.endsWith(".jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(path, jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        // the first photo fills the top-left cell
        int photoColour = BitmapFactory.decodeFile(photo("Camera", "IMG_001.png")).getPixel(80, 60);
        int savedColour = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 4);
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(photoColour >> shift & 0xff, savedColour >> shift & 0xff, 6);
        }

        // Looks up the media store row by the saved file's absolute path in the DATA column.
        Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.MIME_TYPE}, MediaStore.Images.Media.DATA + "=?",
                new String[]{new File(path).getAbsolutePath()}, null);
        assertTrue(row.moveToFirst());
        assertEquals("image/jpeg", row.getString(0));
        row.close();

        Saveimageview preview = Robolectric.buildActivity(Saveimageview.class, shown[0]).setup().get();
        Bitmap previewed = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.savedImage)).getDrawable()).getBitmap();
        // The preview must show exactly the bitmap decoded from the saved file.
        assertTrue(previewed.sameAs(saved));
    }

    @Test
    public void aFailedWriteOpensNoPreview() throws Exception {
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        // a plain file where the folder should be: the JPEG cannot be written
        assertTrue(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name)).createNewFile());
        a.findViewById(R.id.save).performClick();
        // The failure is reported later, so the test waits for a toast, then checks that no
        // preview was started.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(a));
    }
}
