package obdelio.photogrid.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import obdelio.photogrid.R;

/**
 * Asks for the storage permission the app needs, then starts the screen that sent the user here
 * again. It has no layout of its own.
 */
public class RequestPermissionsActivity extends AppCompatActivity {

    private static final String PREVIOUS_INTENT = "previous_intent";
    private static final int PERMISSION_REQUEST = 1;

    // Name of Manifest.permission.READ_MEDIA_IMAGES (API 33).
    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    /**
     * API 33 and above ask for READ_MEDIA_IMAGES alone. Older versions ask for both read and write
     * storage.
     */
    private static String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static String[] getMissingPermissions(Context context) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Returns an empty array when every permission is already held.
        return missing.toArray(new String[0]);
    }

    /**
     * When a permission is missing, opens this screen carrying the caller's intent, finishes the
     * caller and returns true; otherwise returns false.
     */
    public static boolean startPermissionActivity(Activity caller) {
        if (getMissingPermissions(caller).length == 0) {
            return false;
        }
        Intent intent = new Intent(caller, RequestPermissionsActivity.class);
        // The caller's intent is carried along, so the same screen can be started again with its
        // extras once access is granted.
        intent.putExtra(PREVIOUS_INTENT, caller.getIntent());
        caller.startActivity(intent);
        // The caller is finished here and is only started again from the carried intent.
        caller.finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the permissions still missing are requested.
        ActivityCompat.requestPermissions(this, getMissingPermissions(this), PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored, and this screen stays open.
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        // An empty result means the request was cancelled, which counts as refused.
        boolean granted = grantResults.length > 0;
        // A single refusal makes the whole request count as refused.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            Intent previous = getIntent().getParcelableExtra(PREVIOUS_INTENT);
            startActivity(previous);
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
        // Finishes whether access was granted or not. After a refusal the caller is not started
        // again.
        finish();
    }
}
