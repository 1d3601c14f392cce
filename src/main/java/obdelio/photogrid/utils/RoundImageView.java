/*
 * Clips the canvas to a rounded rectangle of the view's current size before the ImageView draws,
 * so the picture gets corners of the given pixel radius.
 */
package obdelio.photogrid.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class RoundImageView extends ImageView {

    private int round;
    private Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public void setRound(int px) {
        round = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips the clip, so the view draws as a plain ImageView.
        if (round > 0) {
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), round, round, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
