/*
 * Checks the storage permission flow. With the permissions denied, AdActivity sends the user to
 * RequestPermissionsActivity and finishes. That screen requests the permissions; on a grant it
 * starts AdActivity again, which then stays open. On a refusal it shows a toast and finishes
 * without starting any screen of the app. Robolectric does not answer permission requests itself,
 * so the test grants or denies them and calls onRequestPermissionsResult with the recorded
 * request.
 */
package obdelio.photogrid;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import obdelio.photogrid.activities.AdActivity;
import obdelio.photogrid.activities.RequestPermissionsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the permission screen. */
public class PermissionScreenTest extends TestHost {

    /**
     * Storage permissions across Android versions: READ_MEDIA_IMAGES on newer releases, and read
     * and write external storage on older ones.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void asksForStorageThenReturnsToTheScreenOrTellsItWasRefused() {
        // With every storage permission denied, the start screen must hand over to the permission
        // screen and close itself.
        shadowOf(app).denyPermissions(STORAGE);
        AdActivity start = Robolectric.buildActivity(AdActivity.class).setup().get();
        Intent ask = started(start);
        assertEquals(RequestPermissionsActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The user allows: Android grants, then reports the result to the screen.
        RequestPermissionsActivity screen = Robolectric.buildActivity(RequestPermissionsActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The result is delivered by hand, with the request's own code and permission list, after
        // the shadow grants them.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results(request, PackageManager.PERMISSION_GRANTED));
        Intent back = started(screen);
        assertEquals(AdActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Started with the returned intent, AdActivity now finds the permissions granted and does
        // not finish.
        AdActivity again = Robolectric.buildActivity(AdActivity.class, back).setup().get();
        assertFalse(again.isFinishing());

        // The user refuses.
        shadowOf(app).denyPermissions(STORAGE);
        screen = Robolectric.buildActivity(RequestPermissionsActivity.class, ask).setup().get();
        request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results(request, PackageManager.PERMISSION_DENIED));
        assertEquals(screen.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // Drains every intent the screen started. Each must lack a component, so none opens a
        // screen of the app.
        for (Intent next = started(screen); next != null; next = started(screen)) {
            assertNull(next.getComponent()); // only the system's permission request
        }
        assertTrue(screen.isFinishing());
    }

    /**
     * One result code per requested permission, all set to the same value, matching the length
     * onRequestPermissionsResult expects.
     */
    private static int[] results(ShadowActivity.PermissionsRequest request, int result) {
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        return results;
    }
}
