/*
 * Paints a white rounded rectangle with a shadow under the children each time they are drawn. The
 * rectangle is inset by the shadow radius on every side, leaving room for the blur. The radius
 * setters only store values; invalidateShadow applies the shadow radius to the paint and redraws,
 * so it must follow them.
 */
package obdelio.photogrid.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a soft shadow behind its child, with rounded corners.
 */
public class ShadowLayout extends FrameLayout {

    private float radius;
    private float shadowRadius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        // Software layer because hardware acceleration does not draw setShadowLayer on shapes on
        // older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
    }

    public void radiusToView(float radius) {
        this.radius = radius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void invalidateShadow() {
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0, 0, Color.argb(160, 0, 0, 0));
        } else {
            paint.clearShadowLayer();
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowRadius > 0) {
            // Example: a 100 by 60 view with shadowRadius 8 gets the rectangle (8, 8) to (92, 52).
            RectF rect = new RectF(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
    }
}
