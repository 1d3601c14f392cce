package obdelio.photogrid.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import obdelio.photogrid.R;

/**
 * Shared state of the app: the picked photos, the chosen layout and the selected cell, plus small
 * helpers used across the screens.
 */
public class Constant {

    public static ArrayList<String> horizontalList = new ArrayList<>();
    public static int count = 0;
    public static int limit = 0;
    public static int noOfFrames = 0;
    public static int frameIndex = 0;
    // -1 while no grid cell is selected.
    public static int imageID = -1;
    public static String tsString;
    // The rating prompt comes back on every rateCnt-th press of back.
    public static int rateCnt = 5;
    // Filter strength; the vignette centre is (eff / 4, eff / 4), so 2 puts it mid-picture.
    public static float eff = 2f;
    public static String DataCallingURL = "http://localhost:18089/sticker_api";

    // One icon per canvas mode of MainActivity.createCroppedImage, in the same order.
    public static int[] crop_icons = {R.drawable.crop_1_1, R.drawable.crop_2_3, R.drawable.crop_3_2,
            R.drawable.crop_3_4, R.drawable.crop_4_3, R.drawable.crop_3_5, R.drawable.crop_5_3,
            R.drawable.crop_5_7, R.drawable.crop_7_5, R.drawable.crop_9_16, R.drawable.crop_16_9};

    public static String[] gridColor = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#8BC34A", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};

    /**
     * Thumbnails: cropped to fill 300 x 300 and never written to Glide's disk cache.
     */
    public static RequestOptions albumoption = new RequestOptions().centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE).override(300, 300);
    /**
     * Fitted whole, with both the source and the transformed image kept in the disk cache.
     */
    public static RequestOptions albumoptionad = new RequestOptions().fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public static int dpToPx(int dp) {
        // Uses the system density and truncates: 10 dp at density 2.75 is 27.5, giving 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, reported as offline.
        return info != null && info.isConnected();
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative days go back; month and year roll over, in the default time zone.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static void showSnack(View view) {
        // Shows a short toast; the view only supplies the context.
        Toast.makeText(view.getContext(), "Connection lost", Toast.LENGTH_SHORT).show();
    }

    public static void open(Context context) {
        // The OK button has no action beyond closing the dialog.
        new AlertDialog.Builder(context)
                .setMessage("No internet connection")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
