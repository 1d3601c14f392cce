/*
 * Stickers are kept in stacking order, with at most one current sticker whose border, delete
 * handle and scale-rotate handle are drawn. On each finger down, onInterceptTouchEvent picks a
 * mode through startTouch; when it claims the touch, onTouchEvent rebuilds the sticker's matrix on
 * each move from a copy taken at the start. finishTouch then turns the finished gesture into a
 * delete, drag end, tap, double tap or zoom end and reports it to the listener. Stickers added
 * before layout wait in unplaced and are centred once the view has a size.
 */
package obdelio.photogrid.textstickerlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The canvas: a FrameLayout that draws its stickers above its children. A touch that lands on a
 * sticker (or on a handle of the current one) is taken here; any other touch goes on to the
 * children.
 */
public class StickerView extends FrameLayout {

    /**
     * This view calls onTouch on each claimed finger down, onDrag on each drag move, removeline
     * when a touch on empty space hides the lines, and the rest from finishTouch.
     */
    public interface OnStickerOperationListener {
        void onStickerDeleted(Sticker sticker);

        void Ontap(Sticker sticker);

        void onDrag(Sticker sticker);

        void onDoubletap(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void removeline();

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onTouch(Sticker sticker);
    }

    /**
     * DELETE arms the delete handle; TWO_FINGER replaces DRAG or ZOOM when a second finger lands.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, TWO_FINGER = 3, DELETE = 4;

    /**
     * List order is drawing order: the last sticker is drawn on top and hit-tested first.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    // stickers added before the view had a size; centred in onLayout
    private final ArrayList<Sticker> unplaced = new ArrayList<>();
    /**
     * The current sticker, or null; it stays set even when a tap on empty space hides the lines.
     */
    private Sticker handling;
    private boolean showLines;
    private OnStickerOperationListener listener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius of 12 dp; touches count within 1.5 times this.
     */
    private final float radius;
    private final int touchSlop;

    private int mode = NONE;
    /**
     * True once the finger passed the slop or a second finger came down; decides tap versus drag
     * and whether a delete fires.
     */
    private boolean moved;
    private float downX, downY, startDist, startAngle;
    private final Matrix downMatrix = new Matrix();
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
        deletePaint.setColor(Color.RED);
        handlePaint.setColor(Color.BLUE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the sticker in the middle of the view and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            // A new sticker's matrix is a pure translation, so it shows at its natural size with
            // its centre at the view's centre.
            sticker.getMatrix().setTranslate(getWidth() / 2f, getHeight() / 2f);
        } else {
            unplaced.add(sticker);
        }
        handling = sticker;
        showLines = true;
        invalidate();
    }

    /**
     * Puts the sticker in place of the current one. A different sticker gets the current one's
     * matrix, scaled so it is as wide on screen; the current sticker itself keeps its matrix, so
     * a change of its box keeps its centre, scale and angle.
     */
    public void replace(Sticker sticker) {
        if (handling != null && sticker != handling) {
            Matrix m = new Matrix(handling.getMatrix());
            // The ratio of widths keeps the on-screen width: replacing a 200-wide sticker with a
            // 400-wide one prescales by 0.5, and preScale works in the sticker's own space, so the
            // centre stays put.
            float scale = (float) handling.getWidth() / sticker.getWidth();
            m.preScale(scale, scale);
            sticker.setMatrix(m);
            // The new sticker takes the old one's stacking position.
            stickers.set(stickers.indexOf(handling), sticker);
            if (unplaced.remove(handling)) {
                unplaced.add(sticker);
            }
            handling = sticker;
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (handling != null) {
            // Unlike the delete handle, this does not call the listener.
            stickers.remove(handling);
            unplaced.remove(handling);
            handling = null;
            invalidate();
        }
    }

    public void resetFocus() {
        handling = null;
        invalidate();
    }

    /**
     * Hides the border and handles and drops the current sticker; a touch on a sticker selects it
     * again.
     */
    public void removeAllline() {
        showLines = false;
        handling = null;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!unplaced.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            for (Sticker s : unplaced) {
                s.getMatrix().setTranslate(getWidth() / 2f, getHeight() / 2f);
            }
            unplaced.clear();
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers cover them.
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            canvas.save();
            canvas.concat(s.getMatrix());
            canvas.translate(-s.getWidth() / 2f, -s.getHeight() / 2f);
            s.draw(canvas);
            canvas.restore();
        }
        if (showLines && handling != null) {
            float[] c = handling.getMappedCorners();
            // Four edges, with (i+2)%8 wrapping the last corner back to the first to close the
            // outline, even when the sticker is rotated.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            // delete handle top-left: red circle with an X
            float d = radius / 2;
            // c[0],c[1] is the mapped top-left corner and c[4],c[5] the bottom-right one, so both
            // handles turn with the sticker.
            canvas.drawCircle(c[0], c[1], radius, deletePaint);
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, markPaint);
            canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, markPaint);
            // scale and rotate handle bottom-right: blue circle with a ring
            canvas.drawCircle(c[4], c[5], radius, handlePaint);
            canvas.drawCircle(c[4], c[5], d, markPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a finger down decides; once this returns true, the rest of the gesture comes to
        // onTouchEvent instead of the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return startTouch(ev.getX(), ev.getY());
        }
        return false;
    }

    /**
     * Finds what the touch landed on: a handle of the current sticker, then the topmost sticker
     * under it. Returns false when it is none of them, so the children get the touch.
     */
    private boolean startTouch(float x, float y) {
        mode = NONE;
        Sticker target = null;
        // Handles are tested before stickers, so they win even over a sticker lying on top of
        // them, but only while they are drawn.
        if (showLines && handling != null) {
            float[] c = handling.getMappedCorners();
            // With a 12 dp radius, a touch within 18 dp of the corner hits the handle.
            if (distance(x, y, c[0], c[1]) <= radius * 1.5f) {
                mode = DELETE;
                target = handling;
            } else if (distance(x, y, c[4], c[5]) <= radius * 1.5f) {
                mode = ZOOM;
                target = handling;
            }
        }
        // Walks from the top of the stack down and stops at the first hit.
        for (int i = stickers.size() - 1; target == null && i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                mode = DRAG;
                target = stickers.get(i);
            }
        }
        if (target == null) {
            // handling keeps its value; only the lines go, and removeline fires only when they
            // were showing.
            if (showLines) {
                showLines = false;
                invalidate();
                if (listener != null) {
                    listener.removeline();
                }
            }
            return false;
        }
        handling = target;
        showLines = true;
        moved = false;
        downX = x;
        downY = y;
        // Snapshot that every move of this gesture rebuilds from.
        downMatrix.set(target.getMatrix());
        invalidate();
        if (listener != null) {
            listener.onTouch(target);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nothing was claimed on the finger down, so the event is left unhandled.
        if (mode == NONE || handling == null) {
            return false;
        }
        Sticker s = handling;
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger counts; moved is set so lifting cannot count as a tap or
                // delete, and the snapshot restarts from the current matrix.
                if (mode != DELETE && ev.getPointerCount() == 2) {
                    mode = TWO_FINGER;
                    moved = true;
                    startDist = distance(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
                    startAngle = angle(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
                    downMatrix.set(s.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Inside the slop nothing changes, so a shaky tap or delete still counts.
                if (!moved && distance(x, y, downX, downY) < touchSlop) {
                    break;
                }
                moved = true;
                float[] c = {0, 0};
                // c is the sticker's centre at the start of this phase, since the matrix maps the
                // origin there.
                downMatrix.mapPoints(c);
                Matrix m = new Matrix(downMatrix);
                if (mode == DRAG) {
                    m.postTranslate(x - downX, y - downY);
                    s.setMatrix(m);
                    if (listener != null) {
                        listener.onDrag(s);
                    }
                } else if (mode == ZOOM) {
                    // scale and turn about the centre, following the handle
                    float scale = distance(c[0], c[1], x, y) / distance(c[0], c[1], downX, downY);
                    m.postScale(scale, scale, c[0], c[1]);
                    m.postRotate(angle(c[0], c[1], x, y) - angle(c[0], c[1], downX, downY), c[0], c[1]);
                    s.setMatrix(m);
                } else if (mode == TWO_FINGER && ev.getPointerCount() >= 2) {
                    // Scale and turn follow the line between the two fingers, compared with its
                    // length and angle when the second finger arrived.
                    float scale = distance(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1)) / startDist;
                    m.postScale(scale, scale, c[0], c[1]);
                    m.postRotate(angle(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1)) - startAngle, c[0], c[1]);
                    s.setMatrix(m);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // finishTouch runs before the reset because it reads mode.
                finishTouch(s, ev.getEventTime());
                mode = NONE;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends with no callback.
                mode = NONE;
                break;
        }
        return true;
    }

    private void finishTouch(Sticker s, long time) {
        if (mode == DELETE) {
            // The delete fires only for a press that stayed inside the slop; moving off the handle
            // changes nothing.
            if (!moved) {
                stickers.remove(s);
                handling = null;
                if (listener != null) {
                    listener.onStickerDeleted(s);
                }
            }
        } else if (mode == DRAG && moved) {
            if (listener != null) {
                listener.onStickerDragFinished(s);
            }
        } else if (mode == DRAG) {
            // Same sticker tapped again within the double-tap timeout; lastTapped is cleared after
            // a double tap so a third tap counts as single.
            boolean doubleTap = s == lastTapped && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
            lastTapped = doubleTap ? null : s;
            lastTapTime = time;
            if (listener != null && doubleTap) {
                listener.onStickerDoubleTapped(s);
                listener.onDoubletap(s);
            } else if (listener != null) {
                listener.onStickerClicked(s);
                listener.Ontap(s);
            }
        } else if (listener != null) {
            listener.onStickerZoomFinished(s);
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Degrees from the x axis; with y pointing down, a positive change turns clockwise on screen.
     */
    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
