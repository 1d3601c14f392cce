/*
 * Holds one lazily created instance whose decoder reads a file's dimensions first, then decodes
 * the file with a power-of-two subsample chosen so that the longer side stays at least the
 * screen's longer side.
 */
package obdelio.photogrid.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Decodes photos from files, subsampled to about the size of the screen.
 */
public class ImageUtils {

    private static ImageUtils instance;

    public static ImageUtils getInstant() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    // null when the file can't be read as an image
    public Bitmap getCompressedBitmap22(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; a file that
        // is not an image leaves them non-positive.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        int sample = 1;
        // Example with a screen whose longer side is 2400: an 8000-pixel image gets sample 2,
        // because 8000/2 ≥ 2400 but 8000/4 < 2400, and decodes to 4000; a 4000-pixel image keeps
        // sample 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
