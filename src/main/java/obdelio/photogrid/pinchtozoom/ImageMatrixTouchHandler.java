/*
 * Each event makes sure the touched view is in MATRIX mode, rebuilds a working matrix from a copy
 * saved when the gesture or its current phase began, and writes it back to the view. A gesture
 * with no movement past the touch slop and no second finger ends as a tap, which selects the cell
 * in MainActivity and sets the zoom slider from the current scale. isImageDoubleTapped sets an
 * absolute zoom from the base matrix, and the settingSlider flag keeps it idle while a tap moves
 * the slider.
 */
package obdelio.photogrid.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.utils.Constant;

/**
 * Touch listener of one grid cell: one finger pans the picture, two fingers pinch-zoom it, and a
 * tap selects the cell and opens its tools. The picture is moved through the image matrix,
 * starting from the matrix CENTER_CROP gives (the base, zoom 1).
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    /**
     * Distance in pixels a finger may move and still count as a tap.
     */
    private final int touchSlop;
    private ImageView imageView;
    /**
     * The CENTER_CROP matrix; zoom is measured against its scale.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix matrix = new Matrix();
    /**
     * Matrix at the start of the current phase; each move rebuilds from it, so changes do not pile
     * up between events.
     */
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float oldDist;
    private int mode = NONE;
    private boolean tap;
    // Set while the tap moves the slider, so its listener does not reset the matrix.
    private boolean settingSlider;

    public ImageMatrixTouchHandler(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Remembered so isImageDoubleTapped acts on the cell touched last.
        imageView = view;
        startMatrix();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                tap = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tap = false;
                oldDist = spacing(event);
                // Fingers closer than 10 px leave the gesture in DRAG, though it is no longer a
                // tap.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    // With a slop of 16 px, a move of (10,10) is about 14 px and stays a tap;
                    // (12,12) is about 17 px and starts the pan.
                    if (tap && Math.hypot(dx, dy) > touchSlop) {
                        tap = false;
                    }
                    if (!tap) {
                        // The pan is measured from the first touch, so the picture catches up the
                        // distance covered inside the slop.
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    }
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // Scale is relative to the spread when the second finger arrived: 200 px
                        // growing to 300 px gives 1.5 about the midpoint.
                        float scale = newDist / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the picture carries on panning from here.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                savedMatrix.set(matrix);
                start.set(event.getX(index), event.getY(index));
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
                mode = NONE;
                // Still a tap only if the finger never passed the slop and no second finger came
                // down.
                if (tap) {
                    select(view);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                tap = false;
                break;
        }
        view.setImageMatrix(matrix);
        // Consuming every event keeps the whole gesture in this handler.
        return true;
    }

    /**
     * Sets the zoom to scale (1 = as laid out by CENTER_CROP) about the centre of the view.
     */
    public void isImageDoubleTapped(float scale) {
        if (settingSlider) {
            return;
        }
        startMatrix();
        // Starting from the base drops any pan, so the scale is absolute: 1.5 shows the picture at
        // 150% of its CENTER_CROP size.
        matrix.set(baseMatrix);
        matrix.postScale(scale, scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Switches the view to MATRIX starting from the CENTER_CROP matrix. setUpGrid sets CENTER_CROP
     * again after every grid change, so this runs again after each of those.
     */
    private void startMatrix() {
        // The MATRIX scale type marks that the base has already been computed since the last
        // CENTER_CROP.
        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            return;
        }
        baseMatrix.reset();
        Drawable d = imageView.getDrawable();
        // Without a drawable or a known intrinsic size, the base stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // The larger ratio makes the picture cover the view: a 400x400 view and an 800x400
            // drawable give ratios 0.5 and 1, so scale 1, shifted by (-200, 0) to centre it.
            float scale = Math.max(vw / dw, vh / dh);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate(Math.round((vw - dw * scale) / 2), Math.round((vh - dh * scale) / 2));
        }
        matrix.set(baseMatrix);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Selects the cell and opens its tools panel the way the other panel openers do.
     */
    private void select(ImageView view) {
        MainActivity a = MainActivity.activity;
        Constant.imageID = view.getId();
        a.refreshBorders();
        a.textSticker.removeAllline();
        a.disableall();
        a.backgroundLayout.setVisibility(View.GONE);
        a.borderLayout.setVisibility(View.GONE);
        a.textOperationLayout.setVisibility(View.GONE);
        a.stickerLayout.setVisibility(View.GONE);
        a.frameGridLayout.setVisibility(View.GONE);
        a.cropModeLayout.setVisibility(View.GONE);
        MainActivity.stickerOperationLayout.setVisibility(View.GONE);
        // The header, ad row and sticker canvas slide up by the header's height.
        a.headerLayout.animate().translationY(-a.headerLayout.getHeight());
        a.adLayout.animate().translationY(-a.headerLayout.getHeight());
        a.textSticker.animate().translationY(-a.headerLayout.getHeight());
        a.imageOPerationLayout.setVisibility(View.VISIBLE);
        a.imageOPerationLayout.startAnimation(a.slide_up);
        a.visib = 1;
        a.filterAdapter.notifyDataSetChanged();

        float[] values = new float[9];
        float[] base = new float[9];
        matrix.getValues(values);
        baseMatrix.getValues(base);
        settingSlider = true;
        // Progress is the current x scale as a percentage of the base: base 0.5 and current 0.75
        // give 150.
        a.scaleSeekBar.setProgress(Math.round(values[Matrix.MSCALE_X] / base[Matrix.MSCALE_X] * 100));
        settingSlider = false;
    }

    /**
     * Distance between the first two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.hypot(x, y);
    }
}
