/*
 * Draws text inside a box sized by setWidth and setHeight, over an optional background drawable
 * stretched to the same box. Every setter that changes how the text looks or wraps clears the
 * cached StaticLayout, and draw rebuilds it lazily at the current textSize. resizeText instead
 * searches for a new size, then stores both that size and a fresh layout. makeLayout is the one
 * place that applies all paint settings, so the shared paint holds whichever size was laid out
 * last.
 */
package obdelio.photogrid.textstickerlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text in a box of setWidth x setHeight pixels over a background drawable. resizeText picks the
 * largest whole text size at which every line fits the box without wrapping.
 */
public class TextSticker extends Sticker {
    /**
     * One paint for every layout; makeLayout rewrites it on each call, and a layout reads its
     * paint through getPaint, which is why resizeText finishes by building the layout for the
     * chosen size.
     */
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private Typeface typeface;
    private String fontName;
    private int color = Color.BLACK;
    private int alpha = 255;
    private String style = "Normal";
    private boolean shadow, underline;
    private int width, height;
    /**
     * Used as-is until resizeText replaces it with a searched size.
     */
    private float textSize = 20;
    /**
     * Null means stale; draw rebuilds it on the next frame.
     */
    private StaticLayout layout;

    public TextSticker(Context context) {
        // sizes come from setWidth/setHeight in pixels, so the context is not needed
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        if (layout == null) {
            layout = makeLayout(textSize);
        }
        canvas.save();
        // the text block sits in the middle of the box vertically
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Binary search for the largest whole size whose layout keeps the text's own line breaks
     * (no extra wrapping) and is no taller than the box.
     */
    public void resizeText() {
        // Limit -1 keeps trailing empty pieces, so "a\n" counts as 2 lines and is not mistaken for
        // extra wrapping.
        int lines = text.split("\n", -1).length;
        // A text size above the box height cannot fit even one line, so height bounds the search;
        // Math.max keeps the range valid when height is 0.
        int lo = 1, hi = Math.max(1, height);
        while (lo < hi) {
            // Upper midpoint so that lo = mid always moves forward: with lo 4 and hi 5 it tries 5,
            // whereas a lower midpoint would retry 4 forever.
            int mid = (lo + hi + 1) / 2;
            StaticLayout l = makeLayout(mid);
            // A size fits only if no line wrapped beyond the text's own breaks and the padded
            // height stays inside the box.
            if (l.getLineCount() <= lines && l.getHeight() <= height) {
                lo = mid;
            } else {
                hi = mid - 1;
            }
        }
        // When nothing fits, lo never moves and the size stays 1.
        textSize = lo;
        layout = makeLayout(textSize);
    }

    private StaticLayout makeLayout(float size) {
        int want = styleBits();
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setUnderlineText(underline);
        // MainActivity builds the typeface with the style; fake it only where the typeface lacks it
        Typeface tf = paint.getTypeface();
        // A null typeface is treated as having no style, so bold and italic are both faked.
        int has = tf == null ? 0 : tf.getStyle();
        paint.setFakeBoldText((want & Typeface.BOLD) != 0 && (has & Typeface.BOLD) == 0);
        paint.setTextSkewX((want & Typeface.ITALIC) != 0 && (has & Typeface.ITALIC) == 0 ? -0.25f : 0);
        if (shadow) {
            // Shadow scales with the text: at size 32 the blur is 4 and the offset is 2 by 2.
            paint.setShadowLayer(size / 8f, size / 16f, size / 16f, Color.argb(160, 0, 0, 0));
        } else {
            paint.clearShadowLayer();
        }
        // Negative widths are clamped to 0; includePad true adds font padding to the height that
        // resizeText compares with the box.
        return new StaticLayout(text, paint, Math.max(0, width), alignment, 1f, 0f, true);
    }

    private int styleBits() {
        // Matching is case-sensitive, so any other string, such as "BoldItalic", gives NORMAL.
        switch (style) {
            case "Bold":
                return Typeface.BOLD;
            case "Italic":
                return Typeface.ITALIC;
            case "Bolditalic":
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }

    public void setText(String text) {
        this.text = text;
        layout = null;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the same value as getText.
     */
    public String gettext() {
        return text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setTypeface(Typeface typeface, String fontName) {
        this.typeface = typeface;
        this.fontName = fontName;
        layout = null;
    }

    public String getFontName() {
        return fontName;
    }

    public void setTextColor(int color) {
        this.color = color;
        layout = null;
    }

    public int getColor() {
        return color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        layout = null;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setStyle(String style) {
        this.style = style;
        layout = null;
    }

    public String getStyle() {
        return style;
    }

    public void setShadow() {
        shadow = true;
        layout = null;
    }

    public void removeShadow() {
        shadow = false;
        layout = null;
    }

    public boolean getShadow() {
        return shadow;
    }

    public void drawUnderLine() {
        underline = true;
        layout = null;
    }

    public void removeUnderLine() {
        underline = false;
        layout = null;
    }

    public boolean UnderLines() {
        return underline;
    }

    public void setWidth(int width) {
        this.width = width;
        layout = null;
    }

    public void setHeight(int height) {
        this.height = height;
        layout = null;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Does not clear the layout, since the background never affects how text is laid out.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
