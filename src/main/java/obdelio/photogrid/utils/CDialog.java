/*
 * Keeps one progress dialog in a static field: showLoading creates and shows a non-cancelable one,
 * and hideLoading dismisses it and clears the field, so a second hide does nothing.
 */
package obdelio.photogrid.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress dialog shown while the collage is saved.
 */
public class CDialog {

    private static ProgressDialog dialog;

    public static void showLoading(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Saving...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
