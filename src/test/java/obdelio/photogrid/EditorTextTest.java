/*
 * Adds text to the collage through the text dialog and checks each styling step by comparing whole
 * drawings of the canvas. assertChanged draws tslay, fails unless it differs from the drawing kept
 * in shown, and then keeps the new one. Each step is therefore compared only with the one before
 * it, so every action must alter the rendered pixels. The test ends by deleting both texts through
 * their handles and expecting the drawing taken before any text was added.
 */
package obdelio.photogrid;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import obdelio.photogrid.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 11: text on the canvas. */
public class EditorTextTest extends TestHost {

    /**
     * Set once the editor opens, and used by draw and by tap for its coordinates.
     */
    private View canvas;
    /**
     * The last drawing assertChanged accepted; each new drawing must differ from it.
     */
    private Bitmap shown;

    @Test
    public void addsStylesReopensAndDeletesText() throws Exception {
        MainActivity a = openEditor(0, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        canvas = a.findViewById(R.id.tslay);
        Bitmap empty = draw();
        shown = empty;

        a.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edittext);
        // Text of only spaces is refused: the field gets an error and the dialog stays open.
        input.setText("  ");
        dialog.findViewById(R.id.okay).performClick();
        assertEquals(a.getString(R.string.et_error), input.getError().toString());
        assertTrue(dialog.isShowing());
        input.setText("Hello!");
        dialog.findViewById(R.id.okay).performClick();
        assertFalse(dialog.isShowing());
        assertChanged();

        a.findViewById(R.id.textTypeTab).performClick();
        for (int id : new int[]{R.id.txtBold, R.id.txtUnderline, R.id.txtShadow, R.id.alignRight}) {
            a.findViewById(id).performClick();
            assertChanged();
        }
        a.findViewById(R.id.colorTab).performClick();
        RecyclerView colours = a.findViewById(R.id.textColorGridRecyclerview);
        // Waits until the colour grid has bound a third swatch before clicking it.
        waitFor(() -> colours.getChildCount() > 2);
        colours.getChildAt(2).findViewById(R.id.colorimg).performClick();
        assertChanged();
        ((SeekBar) a.findViewById(R.id.opacitySeekBar)).setProgress(128);
        assertChanged();
        a.findViewById(R.id.addNewTab).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hi");
        dialog.findViewById(R.id.okay).performClick();
        assertChanged();

        View tools = a.findViewById(R.id.textStickerOperationLayout);
        a.findViewById(R.id.doneTab).performClick();
        assertEquals(View.GONE, tools.getVisibility());
        int cx = canvas.getWidth() / 2, cy = canvas.getHeight() / 2;
        // both texts are drawn: a tap selects the top one, whose delete handle sits on the
        // top-left corner of its box, 94 x 80 for "Hi", then 182 x 80 for "Hello!"
        for (int halfWidth : new int[]{47, 91}) {
            // Until both texts are gone, the canvas still differs from the empty drawing.
            assertFalse(draw().sameAs(empty));
            tap(cx, cy);
            assertEquals(View.VISIBLE, tools.getVisibility());
            // A centred box's delete handle sits at the centre less half its width and height: 47
            // and 40 for the 94 x 80 "Hi" box.
            tap(cx - halfWidth, cy - 40);
            assertEquals(View.GONE, tools.getVisibility());
        }
        assertTrue(draw().sameAs(empty));
    }

    private Bitmap draw() {
        // Running the looper first lets pending layout and redraws apply before the canvas is
        // drawn.
        idle();
        Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(b));
        return b;
    }

    private void assertChanged() {
        Bitmap now = draw();
        assertFalse(now.sameAs(shown));
        shown = now;
    }

    private void tap(float x, float y) {
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_UP, x, y);
        idle();
    }
}
