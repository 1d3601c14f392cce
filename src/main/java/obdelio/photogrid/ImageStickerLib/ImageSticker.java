/*
 * Shows a bitmap as a sticker that the user can drag, rotate and resize inside a parent
 * RelativeLayout. The constructor inflates the sticker layout into this view, sizes it 120 dp wide
 * with the bitmap's aspect ratio, and attaches touch listeners to the body and to each handle. All
 * handles share the same mutable fields (basex/basey, basew/baseh, the saved margins and the
 * pivot). Each handle's ACTION_DOWN writes them and its following ACTION_MOVE events read them, so
 * a gesture only works if it starts with a down on that same handle. Size and position change
 * through layoutParams plus setLayoutParams, flips and quarter turns replace mainBitmap, and the
 * freeze flag blocks editing.
 */
package obdelio.photogrid.ImageStickerLib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import obdelio.photogrid.R;
import obdelio.photogrid.activities.MainActivity;
import obdelio.photogrid.utils.Constant;

public class ImageSticker extends RelativeLayout {
    public RelativeLayout layBg;
    public RelativeLayout layGroup;
    public LayoutInflater mInflater;
    /**
     * Shared gesture anchors whose meaning depends on the handle: for a body drag basex/basey hold
     * the finger's offset from the margins, for scale handles the raw touch point at down, and for
     * the rotate handle the vector from the pivot to the down point.
     */
    int basex, basey, margl, margt, marr, marb;
    /**
     * Centre of the sticker in parent coordinates, captured on the rotate handle's ACTION_DOWN and
     * used as the pivot on every following move.
     */
    int pivx, pivy;
    /**
     * Sticker size at ACTION_DOWN; scale moves add a delta to these rather than to the current
     * size, so the growth does not compound across events.
     */
    int basew, baseh;
    /**
     * Rotation of the view when a rotate gesture starts; each move adds the angle swept since
     * then.
     */
    float startDegree;
    ImageView btndel, btnrot, btnscl, imgring;
    RelativeLayout btnXScale1, btnYScale1, btnXScale2, btnYScale2;
    RelativeLayout.LayoutParams layoutParams;
    ImageView image;
    Bitmap mainBitmap;
    Bitmap originalBitmap;
    /**
     * Added to the layout id in setImageId and bumped after each use.
     */
    int idCounter;
    int imageID;
    /**
     * When true, editing is blocked: body drags, handle gestures, delete, flips and quarter turns
     * all do nothing.
     */
    boolean freeze = false;
    boolean isPicSticker;

    Context cntx;
    public ImageSticker(Context context, Bitmap b, boolean isPicSticker) {
        super(context);
        this.cntx = context;
        layGroup = this;
        basex = 0;
        basey = 0;
        pivx = 0;
        pivy = 0;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.image_sticker, this, true);

        btndel = findViewById(R.id.del);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.sacle);
        imgring = findViewById(R.id.image);
        btnXScale1 = findViewById(R.id.h_scale);
        btnYScale1 = findViewById(R.id.v_scale);
        btnXScale2 = findViewById(R.id.h_scale2);
        btnYScale2 = findViewById(R.id.v_scale2);
        this.isPicSticker = isPicSticker;
        // Height follows the bitmap's aspect ratio in integer arithmetic before conversion: a
        // 300x200 bitmap gives 120*200/300 = 80, so the sticker is dpToPx(120) by dpToPx(80).
        layoutParams = new RelativeLayout.LayoutParams(Constant.dpToPx(120), Constant.dpToPx(120 * b.getHeight() / b.getWidth()));
        layGroup.setLayoutParams(layoutParams);
        image = findViewById(R.id.clipart);
        this.mainBitmap = b;
        image.setImageBitmap(b);
        // The tag holds the colour last passed to setColor, starting at 0.
        image.setTag(0);

        this.setOnTouchListener(new View.OnTouchListener() {
            // Only ACTION_DOWN events reach this detector, and its double-tap callback returns
            // false without acting.
            final GestureDetector gestureDetector = new GestureDetector(cntx, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The handles become visible on any touch, even while frozen, so a frozen sticker
                // still shows its controls.
                visiball();
                if (!freeze) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            gestureDetector.onTouchEvent(event);
                            layGroup.bringToFront();
                            layGroup.performClick();
                            // Stores the finger's offset from the sticker's top-left corner, so
                            // later moves keep that offset and the sticker does not jump under the
                            // finger.
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();
                            layBg = (RelativeLayout) getParent();
                            // A move on an axis is applied only while at least a third of the
                            // sticker stays inside the parent. With width 300 and parent width
                            // 1080, the new left margin must be above -200 and below 980. A move
                            // outside that range is dropped for that axis, not clamped.
                            if (x - basex > -(layGroup.getWidth() * 2 / 3)
                                    && x - basex < (layBg.getWidth() - layGroup.getWidth() / 3)) {
                                layoutParams.leftMargin = x - basex;
                            }
                            if (y - basey > -(layGroup.getHeight() * 2 / 3)
                                    && y - basey < (layBg.getHeight() - layGroup.getHeight() / 3)) {
                                layoutParams.topMargin = y - basey;
                            }

                            // Huge negative right and bottom margins stop the RelativeLayout from
                            // shrinking the sticker when it is dragged past the parent's right or
                            // bottom edge.
                            layoutParams.rightMargin = -9999999;
                            layoutParams.bottomMargin = -9999999;
                            layGroup.setLayoutParams(layoutParams);
                            break;
                    }
                }
                // Returning true consumes the down event, which is what lets this listener receive
                // the following ACTION_MOVE events.
                return true;
            }
        });

        btnscl.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int disXV, disYV;
                    // Re-reads the current params on every event, so this handle works on whatever
                    // the other listeners last applied.
                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            basex = (x);
                            basey = (y);
                            basew = (layGroup.getWidth());
                            baseh = (layGroup.getHeight());
                            int[] location = new int[2];
                            layGroup.getLocationOnScreen(location);
                            margl = (layoutParams.leftMargin);
                            margt = (layoutParams.topMargin);
                            marb = (layoutParams.bottomMargin);
                            marr = (layoutParams.rightMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Angle of the drag vector from the down point, mapped into 0..360 so
                            // it can be compared with the view's rotation.
                            float newDegree = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            if (newDegree < 0) {
                                newDegree += 360;
                            }

                            disXV = x - basex;
                            disYV = y - basey;
                            int distance = (disXV * disXV) + (disYV * disYV);
                            // Resolves the drag relative to the sticker's rotation. With rotation
                            // 0 and a drag of (30, 40), distance is 50 and the angle is 53.13°, so
                            // nx = 30 and ny = sqrt(900+1600)*0.8 = 40. Both sides grow by 2*ny =
                            // 80 and both margins move back by 40, which keeps the centre fixed.
                            int nx = (int) (Math.sqrt(distance) * Math.cos(Math.toRadians(newDegree - layGroup.getRotation())));
                            int ny = (int) (Math.sqrt((nx * nx) + (disYV * disYV)) * Math.sin(Math.toRadians(newDegree - layGroup.getRotation())));

                            int newWidth = basew + 2 * ny;
                            int newHeight = baseh + 2 * ny;
                            // Each side changes only while its new length stays above 150 px, so a
                            // sticker can't be shrunk below that by this handle. Width and height
                            // are checked separately.
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = (margl - ny);
                            }
                            if (newHeight > 150) {

                                layoutParams.height = newHeight;
                                layoutParams.topMargin = (margt - ny);
                            }
                            layGroup.setLayoutParams(layoutParams);
                            // Fires the long-click listener that the owner registered on this view
                            // after each resize step.
                            layGroup.performLongClick();
                    }
                    return true;
                } else {
                    // freeze is true in this branch, so the event is still consumed and does not
                    // pass to the sticker body.
                    return freeze;
                }

            }
        });

        btnrot.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                    layBg = (RelativeLayout) getParent();
                    int[] location = new int[2];
                    // Converts raw screen coordinates into the parent's coordinate space, matching
                    // the margins that define the pivot.
                    layBg.getLocationOnScreen(location);
                    int x = (int) event.getRawX() - location[0];
                    int y = (int) event.getRawY() - location[1];
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            startDegree = layGroup.getRotation();
                            // The pivot is the sticker's centre, taken from its margins plus half
                            // its current size.
                            pivx = layoutParams.leftMargin + getWidth() / 2;
                            pivy = layoutParams.topMargin + getHeight() / 2;
                            basex = (x - pivx);
                            // The y difference is taken as pivot minus touch so that "up" is
                            // positive, as atan2 expects.
                            basey = (pivy - y);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            double a1 = Math.atan2(basey, basex);
                            a1 = Math.toDegrees(a1);
                            double a2 = Math.atan2(pivy - y, x - pivx);
                            a2 = Math.toDegrees(a2);
                            // The angle swept from the down vector to the current vector, positive
                            // clockwise on screen. Going from directly right of the centre (0°) to
                            // directly below it (-90°) gives 90, which setRotation turns into a
                            // 90° clockwise turn. The value is truncated to whole degrees and
                            // negatives are shifted into 0..360.
                            int newDegree = (int) (a1 - a2);
                            if (newDegree < 0) {
                                newDegree += 360;
                            }

                            // Adds the sweep to the starting rotation and wraps it modulo 360, so
                            // repeated gestures build on the previous angle.
                            layGroup.setRotation((startDegree + newDegree) % 360);
                    }
                    return true;
                } else {
                    return freeze;
                }
            }
        });

        btndel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteSticker();
            }
        });

        // Right-edge width handle: only the width changes and the left margin is untouched, so the
        // left edge stays put.
        btnXScale1.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            basex = (x);
                            basey = (y);
                            basew = (layGroup.getWidth());
                            baseh = (layGroup.getHeight());
                            int[] location = new int[2];
                            layGroup.getLocationOnScreen(location);
                            margl = (layoutParams.leftMargin);
                            margt = (layoutParams.topMargin);
                            marb = (layoutParams.bottomMargin);
                            marr = (layoutParams.rightMargin);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            float newDegree = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            if (newDegree < 0) {
                                newDegree += 360;
                            }
                            int disXV = x - basex;
                            int disYV = y - basey;
                            int distance = (disXV * disXV) + (disYV * disYV);
                            int nx = (int) (Math.sqrt(distance) * Math.cos(Math.toRadians(newDegree - layGroup.getRotation())));
                            // The 150 px check uses basew + 2*nx, but the applied width is basew +
                            // nx. With basew 300 and nx 50 the check sees 400 and the width
                            // becomes 350, so the right edge follows the finger one to one.
                            int newWidth = basew + 2 * nx;
                            if (newWidth > 150) {
                                layoutParams.width = newWidth - nx;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                            break;

                    }
                    return true;
                } else {
                    return freeze;
                }

            }
        });

        // Bottom-edge height handle: only the height changes while the top margin stays fixed.
        btnYScale1.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            basex = (x);
                            basey = (y);
                            basew = (layGroup.getWidth());
                            baseh = (layGroup.getHeight());
                            int[] location = new int[2];
                            layGroup.getLocationOnScreen(location);
                            margl = (layoutParams.leftMargin);
                            margt = (layoutParams.topMargin);
                            marb = (layoutParams.bottomMargin);
                            marr = (layoutParams.rightMargin);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            float newDegree = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            if (newDegree < 0) {
                                newDegree += 360;
                            }
                            int disXV = x - basex;
                            int disYV = y - basey;
                            int distance = (disXV * disXV) + (disYV * disYV);
                            int nx = (int) (Math.sqrt(distance) * Math.cos(Math.toRadians(newDegree - layGroup.getRotation())));
                            int ny = (int) (Math.sqrt((nx * nx) + (disYV * disYV)) * Math.sin(Math.toRadians(newDegree - layGroup.getRotation())));
                            // As with the right-edge handle, the check uses baseh + 2*ny while the
                            // applied height is baseh + ny.
                            int newHeight = baseh + 2 * ny;
                            if (newHeight > 150) {
                                layoutParams.height = newHeight - ny;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                            break;

                    }
                    return true;
                } else {
                    return freeze;
                }

            }
        });

        btnXScale2.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    // Raw coordinates are negated so that dragging left or up gives positive
                    // deltas. A finger moving from raw x 500 to 450 goes from -500 to -450, giving
                    // disXV = 50, so at rotation 0 the width grows by 50.
                    int x = -(int) event.getRawX();
                    int y = -(int) event.getRawY();

                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            basex = (x);
                            basey = (y);
                            basew = (layGroup.getWidth());
                            baseh = (layGroup.getHeight());
                            int[] location = new int[2];
                            layGroup.getLocationOnScreen(location);
                            margl = (layoutParams.leftMargin);
                            margt = (layoutParams.topMargin);
                            marb = (layoutParams.bottomMargin);
                            marr = (layoutParams.rightMargin);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            float newDegree = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            if (newDegree < 0) {
                                newDegree += 360;
                            }
                            int disXV = x - basex;
                            int disYV = y - basey;
                            int distance = (disXV * disXV) + (disYV * disYV);
                            int nx = (int) (Math.sqrt(distance) * Math.cos(Math.toRadians(newDegree - layGroup.getRotation())));
                            int newWidth = basew + 2 * nx;
                            if (newWidth > 150) {
                                layoutParams.width = newWidth - nx;
                                // The left margin moves back by the same nx the width grows by, so
                                // the right edge stays where it was. The right margin saved at
                                // down is restored alongside.
                                layoutParams.leftMargin = (margl - nx);
                                layoutParams.rightMargin = (marr);
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                            break;

                    }
                    return true;
                } else {
                    return freeze;
                }

            }
        });

        btnYScale2.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    // Top-edge counterpart of the left-edge handle: negated coordinates make an
                    // upward drag positive.
                    int x = -(int) event.getRawX();
                    int y = -(int) event.getRawY();

                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            basex = (x);
                            basey = (y);
                            basew = (layGroup.getWidth());
                            baseh = (layGroup.getHeight());
                            int[] location = new int[2];
                            layGroup.getLocationOnScreen(location);
                            margl = (layoutParams.leftMargin);
                            margt = (layoutParams.topMargin);
                            marb = (layoutParams.bottomMargin);
                            marr = (layoutParams.rightMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float newDegree = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            if (newDegree < 0) {
                                newDegree += 360;
                            }
                            int disXV = x - basex;
                            int disYV = y - basey;
                            int distance = (disXV * disXV) + (disYV * disYV);
                            int nx = (int) (Math.sqrt(distance) * Math.cos(Math.toRadians(newDegree - layGroup.getRotation())));
                            int ny = (int) (Math.sqrt((nx * nx) + (disYV * disYV)) * Math.sin(Math.toRadians(newDegree - layGroup.getRotation())));

                            int newHeight = baseh + 2 * ny;

                            if (newHeight > 150) {
                                layoutParams.height = newHeight - ny;
                                // The top margin moves up by ny as the height grows by ny, keeping
                                // the bottom edge in place. The bottom margin saved at down is
                                // restored alongside.
                                layoutParams.topMargin = (margt - ny);
                                layoutParams.bottomMargin = (marb);
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                            break;

                    }
                    return true;
                } else {
                    return freeze;
                }

            }
        });
    }

    /**
     * Hides every handle and the ring while keeping them in the layout; visiball reverses this,
     * and any touch on the body calls visiball.
     */
    public void disableAll() {
        btndel.setVisibility(View.INVISIBLE);
        btnrot.setVisibility(View.INVISIBLE);
        btnscl.setVisibility(View.INVISIBLE);
        imgring.setVisibility(View.INVISIBLE);
        btnXScale1.setVisibility(View.INVISIBLE);
        btnYScale1.setVisibility(View.INVISIBLE);
        btnXScale2.setVisibility(View.INVISIBLE);
        btnYScale2.setVisibility(View.INVISIBLE);
    }

    public ImageView getImageView() {
        return image;
    }

    public float getOpacity() {
        return image.getAlpha();
    }

    public void setOpacity(float alpha) {
        image.setAlpha(alpha);
    }

    /**
     * Drops the stored original bitmap reference and notifies the long-click listener. The
     * displayed image and mainBitmap are left as they are.
     */
    public void resetImage() {
        originalBitmap = null;
        layGroup.performLongClick();
    }

    /**
     * Clears any previous filter before applying a new one, so colours never stack.
     */
    public void setColor(int color) {
        image.getDrawable().setColorFilter(null);
        // Each output channel becomes 0.33*(R+G+B) plus the chosen colour's channel, with alpha
        // passed through. This greys the image and tints it. A pixel (90,150,60) tinted with
        // (100,0,0) gives grey 99, so the result is (199,99,99).
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(new float[]{
                0.33F, 0.33F, 0.33F, 0, Color.red(color),
                0.33F, 0.33F, 0.33F, 0, Color.green(color),
                0.33F, 0.33F, 0.33F, 0, Color.blue(color),
                0, 0, 0, 1, 0
        });

        image.getDrawable().setColorFilter(filter);
        image.setTag(color);
        layGroup.performLongClick();
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    /**
     * The id is the layout's id plus the counter, and the counter goes up after every call.
     * Successive calls therefore assign id+0, id+1, and so on.
     */
    public void setImageId() {
        imageID = this.layGroup.getId() + idCounter;
        image.setId(imageID);
        idCounter++;
    }

    /**
     * Each call re-runs setImageId, so the returned id and the ImageView's id advance on every
     * call.
     */
    public int getImageID() {
        setImageId();
        return imageID;
    }

    /**
     * The sticker must already be attached to a parent RelativeLayout, since the parent's size
     * bounds the position.
     */
    public void setLocation() {
        layBg = (RelativeLayout) getParent();
        LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

        // Chooses random margins in the range 0 up to the parent size minus 400. If the parent is
        // smaller than 400 px on an axis, the margin for that axis comes out negative or zero.
        layoutParams.topMargin = (int) (Math.random() * (layBg.getHeight() - 400));
        layoutParams.leftMargin = (int) (Math.random() * (layBg.getWidth() - 400));
        layGroup.setLayoutParams(layoutParams);
    }

    public void deleteSticker() {
        if (!freeze) {
            layBg = (RelativeLayout) getParent();
            // Clicks the parent first so its click listener runs while the sticker is still
            // attached. Only then is the sticker removed and MainActivity's static editing panels
            // hidden and slid back to translation 0.
            layBg.performClick();

            layBg.removeView(layGroup);
            MainActivity.stickerOperationLayout.setVisibility(GONE);

            MainActivity.activity.opacitySeekbarLayout.setVisibility(GONE);
            MainActivity.activity.textSticker.animate().translationY(0);
            MainActivity.activity.adLayout.animate().translationY(0);
            MainActivity.activity.headerLayout.animate().translationY(0);
        }
    }

    public void visiball() {
        btndel.setVisibility(View.VISIBLE);
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        imgring.setVisibility(View.VISIBLE);
        btnXScale1.setVisibility(View.VISIBLE);
        btnXScale2.setVisibility(View.VISIBLE);
        btnYScale2.setVisibility(View.VISIBLE);
        btnYScale1.setVisibility(View.VISIBLE);
    }

    /**
     * Clicks the parent first, then builds a new bitmap mirrored left to right. Calling this twice
     * restores the original orientation.
     */
    public void flipHorizontally() {
        if (!freeze) {
            layBg = (RelativeLayout) getParent();
            layBg.performClick();

            // Create Matrix object
            Matrix matrix = new Matrix();

            //Flipping Bitmap & update your Bitmap variable.
            matrix.preScale(-1f, 1f);
            // createBitmap with the matrix returns a new mirrored bitmap that replaces mainBitmap.
            // Later flips and turns therefore build on it.
            mainBitmap = Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(), mainBitmap.getHeight(), matrix, true);
            image.setImageBitmap(mainBitmap);
            this.invalidate();
        }
    }

    /**
     * Turns the bitmap content 90° clockwise each call, so four calls restore the original.
     */
    public void rotateSticker() {
        if (!freeze) {
            layBg = (RelativeLayout) getParent();
            layBg.performClick();

            // Create Matrix object
            Matrix matrix = new Matrix();

            // Rotate the bitmap by 90 degrees & update the Bitmap variable.
            matrix.postRotate(90f);
            // Makes a same-size copy of mainBitmap, which the rotation then reads from.
            Bitmap bitmap = Bitmap.createScaledBitmap(mainBitmap, mainBitmap.getWidth(), mainBitmap.getHeight(), true);
            // The rotated result swaps width and height. The sticker's layout size is not changed
            // here.
            mainBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            image.setImageBitmap(mainBitmap);
            this.invalidate();
        }
    }

    /**
     * Returns the isPicSticker flag given to the constructor.
     */
    public boolean getStickerType() {
        return isPicSticker;
    }

    /**
     * Vertical counterpart of flipHorizontally: scaling y by -1 mirrors the bitmap top to bottom.
     */
    public void flipVertically() {
        if (!freeze) {
            layBg = (RelativeLayout) getParent();
            layBg.performClick();

            // Create Matrix object
            Matrix matrix = new Matrix();

            //Flipping Bitmap & update your Bitmap variable.
            matrix.preScale(1f, -1f);
            mainBitmap = Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(), mainBitmap.getHeight(), matrix, true);
            image.setImageBitmap(mainBitmap);
            this.invalidate();
        }
    }

    public interface DoubleTapListener {
        void onDoubleTap();
    }
}
