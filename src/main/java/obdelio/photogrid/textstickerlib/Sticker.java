package obdelio.photogrid.textstickerlib;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something StickerView draws above its children. The matrix places the sticker's centre: in the
 * sticker's own space the box runs from -width/2 to width/2 and -height/2 to height/2, so a
 * sticker whose size changes keeps its centre on screen. draw() paints the box from (0,0) to
 * (width,height); StickerView shifts the canvas by half the size first.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private int id;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Returns the live matrix, so changes to it move the sticker directly.
     */
    Matrix getMatrix() {
        return matrix;
    }

    void setMatrix(Matrix m) {
        // Copies the values, so the caller's matrix stays separate.
        matrix.set(m);
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    /**
     * Screen positions of the corners: top-left, top-right, bottom-right, bottom-left.
     */
    float[] getMappedCorners() {
        float w = getWidth() / 2f, h = getHeight() / 2f;
        // The order matters: StickerView draws the delete handle at corner 0 and the scale handle
        // at corner 2.
        float[] pts = {-w, -h, w, -h, w, h, -w, h};
        matrix.mapPoints(pts);
        return pts;
    }

    float[] getMappedCenter() {
        float[] pts = {0, 0};
        matrix.mapPoints(pts);
        return pts;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        // Back in sticker space the box is centred on the origin, and points on the edge count as
        // inside.
        return Math.abs(pts[0]) <= getWidth() / 2f && Math.abs(pts[1]) <= getHeight() / 2f;
    }
}
