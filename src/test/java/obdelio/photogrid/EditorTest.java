/*
 * Drives the collage editor under Robolectric and checks what it draws, pixel by pixel. Each test
 * opens MainActivity on a layout index with a set of photos, then clicks toolbar buttons, list
 * items or seek bars. After the main looper runs, pixel draws the canvas into a bitmap and reads
 * colours at offsets relative to a chosen child view. Touch tests send single-finger and
 * two-finger MotionEvents straight to a cell and read back its image matrix. Static fields on
 * Constant, such as the selected cell and the picked paths, are read after each action to check
 * editor state.
 */
package obdelio.photogrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.RoundImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5-10: the editor's grid, layouts, canvas ratio, border, background and cell tools. */
public class EditorTest extends TestHost {

    /**
     * Solid ARGB colours the test photos are expected to show. The first test indexes them by each
     * cell image's id, so id 0 must show RED, 1 GREEN and 2 BLUE; YELLOW fills one quarter of the
     * generated image in the last test.
     */
    private static final int RED = 0xFFC82828, GREEN = 0xFF28963C, BLUE = 0xFF2846C8, YELLOW = 0xFFF0C828;
    /**
     * Colour the selected cell's border draws in, as checked after each tap that selects a cell.
     */
    private static final int ACCENT = 0xFFFF5722;

    @Test
    public void editorShowsTheLayoutsCellsWithThePickedPhotos() {
        // layout 4 is the first with three cells
        MainActivity a = openEditor(4, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"),
                photo("Camera", "IMG_003.png"));
        // rlay holds the cell containers, while tslay is the outer canvas that is drawn, so pixel
        // offsets are measured from inside a cell but read from the canvas drawing.
        ViewGroup grid = a.findViewById(R.id.rlay);
        View canvas = a.findViewById(R.id.tslay);
        int[] colours = {RED, GREEN, BLUE};
        int cells = 0;
        // Only ViewGroup children count as cells; any other child of the grid is skipped. Each
        // cell must hold a RoundImageView as its first child.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof ViewGroup) {
                ViewGroup cell = (ViewGroup) grid.getChildAt(i);
                assertTrue(cell.getChildAt(0) instanceof RoundImageView);
                // Sampling at (3, 3) inside the cell checks that the photo whose list index equals
                // the image view's id is the one that landed in that cell.
                assertEquals(colours[cell.getChildAt(0).getId()], pixel(canvas, cell, 3, 3));
                cells++;
            }
        }
        assertEquals(3, cells);
    }

    @Test
    public void frameListOffersLayoutsWithTheSameCellCountAndMovesTheCells() {
        // layouts 0-3 have two cells; 2 is two columns, 0 two squares on the diagonal
        MainActivity a = openEditor(2, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        View grid = a.findViewById(R.id.rlay);
        // shadowLayouts holds the cell containers in cell order. In two-column layout 2 the second
        // cell's top sits at the 10 px gap.
        View second = a.shadowLayouts.get(1);
        assertEquals(10f, second.getY(), 0.5f);

        // The frame list offers only layouts with the current cell count, so four entries appear
        // for a two-cell layout.
        a.findViewById(R.id.changeGrid).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.frameGridLayout).getVisibility());
        RecyclerView frames = a.findViewById(R.id.frameRecyclerView);
        assertEquals(4, frames.getAdapter().getItemCount());
        item(frames, 0).findViewById(R.id.backgroundimg).performClick();
        idle();
        // After picking layout 0, the second square starts at half the grid width plus 10 on both
        // axes and is half minus 20 tall; a 1000 px grid gives x = y = 510 and height 480.
        int half = (int) (grid.getLayoutParams().width * 0.5f);
        assertEquals(half + 10, second.getX(), 0.5f);
        assertEquals(half + 10, second.getY(), 0.5f);
        assertEquals(half - 20, second.getLayoutParams().height);
    }

    @Test
    public void cropListResizesTheCanvasHeightFittedForOddModesWidthFittedForEven() {
        MainActivity a = openEditor(2, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        View canvas = a.findViewById(R.id.tslay);
        View grid = a.findViewById(R.id.rlay);
        a.findViewById(R.id.cropRatio).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cropModeLayout).getVisibility());
        RecyclerView modes = a.findViewById(R.id.cropModeRecyclerView);
        assertEquals(11, modes.getAdapter().getItemCount());
        // width:height of each mode, in list order
        int[][] ratios = {{1, 1}, {2, 3}, {3, 2}, {3, 4}, {4, 3}, {3, 5}, {5, 3}, {5, 7}, {7, 5}, {9, 16}, {16, 9}};
        // The canvas layout params leave out a 15 dp inset, so it is added back before comparing
        // with the screen width or with the screen height less 190 dp.
        int inset = Constant.dpToPx(15);
        int heightAdj = a.screenHeight - Constant.dpToPx(190);
        // Walks the modes from 16:9 down to 1:1. The odd positions hold ratios taller than wide,
        // which are fitted to the height; the even positions, 1:1 included, are fitted to the
        // screen width.
        for (int m = 10; m >= 0; m--) {
            item(modes, m).findViewById(R.id.tv_backgraound).performClick();
            idle();
            int w = canvas.getLayoutParams().width + inset;
            int h = canvas.getLayoutParams().height + inset;
            String mode = ratios[m][0] + ":" + ratios[m][1];
            if (m % 2 == 1) {
                assertEquals(mode, heightAdj, h);
            } else {
                assertEquals(mode, a.screenWidth, w);
            }
            // the other side follows the ratio, rounded down to a whole step of it
            assertTrue(mode, Math.abs(w * ratios[m][1] - h * ratios[m][0]) < ratios[m][0] * ratios[m][1]);
            // The grid is always 20 px narrower than the canvas. canvas.getHeight() equalling the
            // param proves a layout pass ran with the new size, not only that the param was set.
            assertEquals(mode, canvas.getLayoutParams().width - 20, grid.getLayoutParams().width);
            assertEquals(mode, canvas.getLayoutParams().height, canvas.getHeight());
        }
    }

    @Test
    public void slidersSetTheGapsRoundTheCornersAndDrawAShadow() {
        MainActivity a = openEditor(2, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        View canvas = a.findViewById(R.id.tslay);
        a.findViewById(R.id.border).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.borderLayout).getVisibility());
        View first = a.shadowLayouts.get(0), second = a.shadowLayouts.get(1);
        ImageView image = a.aImgview.get(0);
        // The gap is the second cell's left edge minus the first cell's right edge: 20 px by
        // default, then 40 once the border slider is at 40.
        assertEquals(20f, second.getX() - first.getX() - first.getLayoutParams().width, 0.5f);
        assertEquals(RED, pixel(canvas, first, 1, 1));

        ((SeekBar) a.findViewById(R.id.borderSeekbar)).setProgress(40);
        ((SeekBar) a.findViewById(R.id.radiusSeekbar)).setProgress(30);
        idle();
        assertEquals(40f, second.getX() - first.getX() - first.getLayoutParams().width, 0.5f);
        // the rounded corner shows the white canvas, the top edge still the photo
        int middle = first.getWidth() / 2;
        // With corner radius 30, the pixel at (1, 1) lies outside the rounded corner, so the white
        // canvas shows through, while the top edge midway along stays on the photo.
        assertEquals(Color.WHITE, pixel(canvas, first, 1, 1));
        assertEquals(RED, pixel(canvas, first, middle, 3));

        ((SeekBar) a.findViewById(R.id.shadowSeekbar)).setProgress(24);
        idle();
        // With the shadow at 24, the image is inset 20 px inside its cell. Row 17 of that band is
        // greyed by the shadow, and row 23 is back on the photo.
        FrameLayout.LayoutParams inset = (FrameLayout.LayoutParams) image.getLayoutParams();
        assertEquals(20, inset.leftMargin);
        assertEquals(20, inset.topMargin);
        // just above the photo the shadow greys the white canvas
        int shade = pixel(canvas, first, middle, 17);
        // Equal red and blue below 250 means a grey, not white or red. The hex string becomes the
        // failure message, so the actual colour shows if the check fails.
        assertTrue(Integer.toHexString(shade), Color.red(shade) < 250 && Color.red(shade) == Color.blue(shade));
        assertEquals(RED, pixel(canvas, first, middle, 23));
    }

    @Test
    public void backgroundColoursAndTexturesPaintTheCanvas() {
        MainActivity a = openEditor(2, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        View canvas = a.findViewById(R.id.tslay);
        View template = a.findViewById(R.id.tamplateLay);
        a.findViewById(R.id.background).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.backgroundLayout).getVisibility());

        RecyclerView colours = a.findViewById(R.id.bgColorRecyclerView);
        // The sixth swatch paints the canvas itself. Reading the canvas relative to itself means
        // an offset of zero.
        item(colours, 5).findViewById(R.id.circleImage).performClick();
        idle();
        assertEquals(Color.parseColor("#FC6256"), pixel(canvas, canvas, 2, 2));

        RecyclerView textures = a.findViewById(R.id.bgTextureRecyclerView);
        item(textures, 1).findViewById(R.id.backgroundimg).performClick();
        idle();
        // A texture is set as a tiled BitmapDrawable on the template view, repeating on both axes,
        // and the canvas behind it changes colour as well.
        BitmapDrawable tiles = (BitmapDrawable) template.getBackground();
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeX());
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeY());
        assertEquals(0xFFD86161, pixel(template, template, 2, 2));
        // the canvas takes the texture's paired colour, the 7th of the list
        assertEquals(Color.parseColor("#FD786A"), pixel(canvas, canvas, 2, 2));

        // The first texture resets everything: a white canvas and a fully transparent template.
        item(textures, 0).findViewById(R.id.backgroundimg).performClick();
        idle();
        assertEquals(Color.WHITE, pixel(canvas, canvas, 2, 2));
        assertEquals(0, Color.alpha(pixel(template, template, 2, 2)));
    }

    @Test
    public void tapSelectsACellWhoseSliderZoomsAndDragMovesThePicture() {
        MainActivity a = openEditor(2, photo("Camera", "IMG_001.png"), photo("Camera", "IMG_002.png"));
        View canvas = a.findViewById(R.id.tslay);
        RoundImageView first = a.aImgview.get(0), second = a.aImgview.get(1);
        // A DOWN and UP at the same spot with no move counts as a tap. It selects cell 0, shows
        // the operation panel and sets the zoom slider to 100, meaning the current scale.
        touch(first, MotionEvent.ACTION_DOWN, 30, 30);
        touch(first, MotionEvent.ACTION_UP, 30, 30);
        idle();
        assertEquals(0, Constant.imageID);
        assertEquals(View.VISIBLE, a.imageOPerationLayout.getVisibility());
        assertEquals(100, a.scaleSeekBar.getProgress());
        // Only the selected cell's border is drawn in ACCENT; at the other cell's corner the green
        // photo still shows.
        assertEquals(ACCENT, pixel(canvas, a.borderViews.get(0), 1, 1));
        assertEquals(GREEN, pixel(canvas, a.borderViews.get(1), 1, 1));

        // Slider progress is a percentage of the scale the cell had when selected, so 150 gives
        // 1.5 times that scale.
        float base = values(first)[Matrix.MSCALE_X];
        a.scaleSeekBar.setProgress(150);
        assertEquals(base * 1.5f, values(first)[Matrix.MSCALE_X], 0.001f);

        // a drag pans the picture and selects nothing
        float[] before = values(second);
        touch(second, MotionEvent.ACTION_DOWN, 30, 30);
        touch(second, MotionEvent.ACTION_MOVE, 60, 50);
        touch(second, MotionEvent.ACTION_UP, 60, 50);
        idle();
        // A drag of (30, 20) shifts the translation by exactly that amount, with no scaling.
        assertEquals(before[Matrix.MTRANS_X] + 30, values(second)[Matrix.MTRANS_X], 0.001f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, values(second)[Matrix.MTRANS_Y], 0.001f);

        // two fingers moving from 50 px apart to 100 px apart double the picture
        float scale = values(second)[Matrix.MSCALE_X];
        // The fingers start 50 px apart (50 and 100) and end 100 px apart (25 and 125), so the
        // scale doubles. Neither a drag nor a pinch changes the selection, so imageID stays 0.
        touch(second, MotionEvent.ACTION_DOWN, 50, 50);
        // The pointer index 1 is packed into the action's high bits, so this marks the second
        // finger going down.
        fingers(second, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100);
        fingers(second, MotionEvent.ACTION_MOVE, 25, 125);
        fingers(second, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 25, 125);
        touch(second, MotionEvent.ACTION_UP, 25, 50);
        idle();
        assertEquals(scale * 2, values(second)[Matrix.MSCALE_X], 0.001f);
        assertEquals(0, Constant.imageID);

        // tapping the other cell selects it and sets the slider to its zoom
        touch(second, MotionEvent.ACTION_DOWN, 30, 30);
        touch(second, MotionEvent.ACTION_UP, 30, 30);
        assertEquals(1, Constant.imageID);
        // The slider reads 200 because the second cell's scale is now twice its base. Selecting a
        // cell does not alter its matrix.
        assertEquals(200, a.scaleSeekBar.getProgress());
        assertEquals(scale * 2, values(second)[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void rotateFlipFiltersAndChangePhotoWorkOnTheSelectedCell() throws Exception {
        // quarters: red, green / blue, yellow
        Bitmap quarters = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(quarters);
        int[] q = {RED, GREEN, BLUE, YELLOW};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(q[i]);
            c.drawRect(i % 2 * 40, i / 2 * 20, i % 2 * 40 + 40, i / 2 * 20 + 20, paint);
        }
        File file = new File(app.getCacheDir(), "quarters.png");
        FileOutputStream out = new FileOutputStream(file);
        quarters.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        MainActivity a = openEditor(2, file.getPath(), photo("Camera", "IMG_002.png"));
        ImageView cell = a.aImgview.get(0);
        touch(cell, MotionEvent.ACTION_DOWN, 30, 30);
        touch(cell, MotionEvent.ACTION_UP, 30, 30);
        idle();

        // A quarter turn gives 40 x 80 with blue top-left, so the turn is clockwise. Then flipH
        // brings red to the top-left, and flipV brings green there, as the quarters are traced.
        a.findViewById(R.id.rotateImage).performClick();
        assertEquals(40, bitmap(cell).getWidth());
        assertEquals(80, bitmap(cell).getHeight());
        assertEquals(BLUE, bitmap(cell).getPixel(2, 2));
        a.findViewById(R.id.flipImageH).performClick();
        assertEquals(RED, bitmap(cell).getPixel(2, 2));
        a.findViewById(R.id.flipImageV).performClick();
        assertEquals(GREEN, bitmap(cell).getPixel(2, 2));

        a.findViewById(R.id.filter).performClick();
        idle();
        RecyclerView filters = a.filterRecyclerView;
        assertEquals(View.VISIBLE, filters.getVisibility());
        assertEquals(18, filters.getAdapter().getItemCount());
        // The first filter rebuilds the cell from the source photo, without the turns: the width
        // is back to 80 and red is top-left again.
        item(filters, 0).findViewById(R.id.recycleImage).performClick();
        assertEquals(80, bitmap(cell).getWidth());
        assertEquals(RED, bitmap(cell).getPixel(2, 2));

        // a picked URI no provider answers, or a row the media store lacks, leaves the cell as it is
        for (String uri : new String[]{"content://nobody/1", "content://media/external/images/media/99"}) {
            ShadowToast.reset();
            a.findViewById(R.id.changeImage).performClick();
            // started returns the intent the editor launched, here the gallery pick; the result is
            // then fed back into the activity.
            Intent pick = started(a);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
            assertEquals(a.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
            // After each failed pick, the cell keeps the generated file's path.
            assertEquals(file.getPath(), Constant.horizontalList.get(0));
        }

        // rows are numbered in album order: Camera 1-3, Holiday 4-5
        a.findViewById(R.id.changeImage).performClick();
        Intent pick = started(a);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/4")));
        idle();
        // Row 4 resolves to the first Holiday photo. Cell 0 stays selected, so its border is still
        // ACCENT.
        assertEquals(photo("Holiday", "IMG_101.png"), Constant.horizontalList.get(0));
        assertEquals(YELLOW, bitmap(cell).getPixel(2, 2));
        assertEquals(ACCENT, pixel(a.findViewById(R.id.tslay), a.borderViews.get(0), 1, 1));
    }

    /** The pixel drawn at (x, y) of the view at, when root is drawn. */
    private static int pixel(View root, View at, int x, int y) {
        // Draws the whole root into a bitmap of its own size, then shifts (x, y) by the
        // window-position difference of at and root. When at is root, the shift is zero. A point
        // outside the root makes getPixel throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        int[] r = new int[2], v = new int[2];
        root.getLocationInWindow(r);
        at.getLocationInWindow(v);
        return b.getPixel(v[0] - r[0] + x, v[1] - r[1] + y);
    }

    /** Two fingers on the view at (x0, 50) and (x1, 50). */
    private static void fingers(View view, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? x0 : x1;
            at[i].y = 50;
        }
        // Builds a two-pointer event, both fingers at y 50. The action keeps any pointer index
        // packed into it, and recycle returns the event to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The list's item view at position, scrolled into place. */
    private static View item(RecyclerView list, int position) {
        // Scrolling first lets the position be bound; without it findViewHolderForAdapterPosition
        // can return null, and the call would fail.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static float[] values(ImageView view) {
        float[] v = new float[9];
        // Copies the nine matrix values, indexed by the Matrix constants such as MSCALE_X and
        // MTRANS_X.
        view.getImageMatrix().getValues(v);
        return v;
    }

    private static Bitmap bitmap(ImageView view) {
        // Assumes the cell shows a BitmapDrawable, which holds after the editor has loaded a photo
        // into it.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
