/*
 * Checks the two-step way out of the editor. Back first closes an open tool panel without asking.
 * With no panel open, back shows a discard dialog whose negative button keeps the editor. The
 * toolbar back button shows a new dialog, and its positive button finishes the activity.
 */
package obdelio.photogrid;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import obdelio.photogrid.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 15: leaving the editor asks to discard the collage. */
public class LeaveEditorTest extends TestHost {

    @Test
    public void backClosesAPanelElseAsksToDiscard() throws Exception {
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        a.findViewById(R.id.border).performClick();
        // With the border panel open, back only hides it, and no dialog has been shown yet.
        a.onBackPressed();
        assertEquals(View.GONE, a.borderLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        a.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.discard_msg), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative answer closes the dialog and leaves the editor running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.back).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each request builds a new dialog rather than reshowing the old one.
        assertTrue(again != ask && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
