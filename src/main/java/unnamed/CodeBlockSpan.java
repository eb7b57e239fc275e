/*
 * Styles code blocks. Text is measured and drawn in monospace at 87% of its size, and every line
 * gets a fixed leading margin whose band is filled with a faint tint of the text color. The
 * measure and draw updates apply the same change, so measured widths match the drawn glyphs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

/**
 * Span for block code drawing
 */
public final class CodeBlockSpan extends MetricAffectingSpan implements LeadingMarginSpan {

    public final CodeStyleSettings codeStyle;
    /**
     * Both objects come from SharedDrawObjects and may be shared with other code, so
     * drawLeadingMargin sets the style and color on every call rather than once.
     */
    public final Rect backgroundRect = SharedDrawObjects.rect;
    public final Paint backgroundPaint = SharedDrawObjects.paint;

    public CodeBlockSpan(CodeStyleSettings codeStyle) {
        this.codeStyle = codeStyle;
    }

    @Override
    public final void drawLeadingMargin(
            Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start,
            int end, boolean first, Layout layout
    ) {
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Alpha 25 of 255, about 10% opacity, over the paint's current text color.
        backgroundPaint.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(p.getColor(), 25));
        // In left-to-right text the fill runs from x to the canvas's right edge; otherwise it is a
        // canvas-wide rectangle ending at x.
        if (dir > 0) {
            backgroundRect.set(x, top, c.getWidth(), bottom);
        } else {
            backgroundRect.set(x - c.getWidth(), top, x, bottom);
        }
        c.drawRect(backgroundRect, backgroundPaint);
    }

    @Override
    public final int getLeadingMargin(
            boolean a
    ) {
        // Returns the same margin for the first line and for later lines.
        return codeStyle.codeBlockMargin;
    }

    @Override
    public final void updateDrawState(
            TextPaint ds
    ) {
        ds.setTypeface(Typeface.MONOSPACE);
        // For example, 16px text becomes 13.92px.
        ds.setTextSize(0.87F * ds.getTextSize());
    }

    @Override
    public final void updateMeasureState(
            TextPaint p
    ) {
        p.setTypeface(Typeface.MONOSPACE);
        p.setTextSize(0.87F * p.getTextSize());
    }
}
