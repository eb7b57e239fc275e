/*
 * Draws an animated circular progress spinner. A SpinnerRing holds the arc trims, rotation,
 * colors, stroke and arrow settings, and draw renders the ring purely from those fields plus this
 * drawable's canvas rotation. A repeating 0-to-1 ValueAnimator is given update and end listeners
 * that receive this drawable and the ring. applyTransformation turns a time fraction into trims
 * and rotations: either the eased grow-and-shrink cycle, or a finishing pass that shrinks an arc
 * already on screen. start picks between those two modes, and stop cancels the animator and zeroes
 * the ring.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class ProgressSpinnerDrawable extends Drawable implements Animatable
{
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final EasingInterpolator EASING_INTERPOLATOR = new EasingInterpolator();
    public static final int[] DEFAULT_COLORS = { -16777216 };
    public final Resources resources;
    public final SpinnerRing ring;

    public final ValueAnimator animator;

    /**
     * Canvas rotation in degrees that draw applies to everything, separate from the ring's own
     * rotation, which is measured in turns.
     */
    public float rotation;
    /**
     * Offsets the canvas rotation in applyTransformation, where each unit adds 216 degrees.
     */
    public float rotationCount;
    public boolean finishing;

    public ProgressSpinnerDrawable(Context context)
    {
        context.getClass();
        resources = context.getResources();
        ring = new SpinnerRing();
        ring.colors = DEFAULT_COLORS;
        ring.setColorIndex(0);
        ring.strokeWidth = 2.5F;
        ring.paint.setStrokeWidth(2.5F);
        invalidateSelf();
        ValueAnimator currentAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        currentAnimator.addUpdateListener(new SpinnerUpdateListener(this, ring));
        // Repeats forever and restarts at 0 each cycle with linear timing; the easing is applied
        // later, in applyTransformation.
        currentAnimator.setRepeatCount(-1);
        currentAnimator.setRepeatMode(ValueAnimator.RESTART);
        currentAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        currentAnimator.addListener(new SpinnerAnimatorListener(this, ring));
        animator = currentAnimator;
    }

    // During the last quarter of a cycle the color blends toward the next one.
    public static void updateRingColor(float interpolatedTime, SpinnerRing ringProperties)
    {
        if (interpolatedTime > 0.75F)
        {
            // Maps 0.75 to 1 onto 0 to 1, so 0.875 gives 0.5, which is halfway between colors[i]
            // and colors[i+1]. After the last color the next one wraps to colors[0].
            float fraction = (interpolatedTime - 0.75F) / 0.25F;
            int[] colors = ringProperties.colors;
            int colorIndex = ringProperties.colorIndex;
            int startColor = colors[colorIndex];
            int endColor = colors[(colorIndex + 1) % colors.length];
            int startA = startColor >> 24 & 0xff;
            int startR = startColor >> 16 & 0xff;
            int startG = startColor >> 8 & 0xff;
            int startB = startColor & 0xff;
            // Each ARGB channel is blended separately. Because + binds tighter than <<, each term
            // is (start + delta) shifted into place, and the four terms are then ORed together.
            ringProperties.currentColor = startA + (int) (((endColor >> 24 & 0xff) - startA) * fraction) << 24
                    | startR + (int) (((endColor >> 16 & 0xff) - startR) * fraction) << 16
                    | startG + (int) (((endColor >> 8 & 0xff) - startG) * fraction) << 8
                    | startB + (int) (fraction * ((endColor & 0xff) - startB));
        }
        else
        {
            int[] colors = ringProperties.colors;
            int colorIndex = ringProperties.colorIndex;
            ringProperties.currentColor = colors[colorIndex];
        }
    }

    public final void applyTransformation(float interpolatedTime, SpinnerRing ringProperties, boolean lastFrame)
    {
        if (finishing)
        {
            updateRingColor(interpolatedTime, ringProperties);
            // For example, startingRotation 1.0 gives floor(1.25) + 1 = 2.0.
            float targetRotation = (float) (Math.floor(ringProperties.startingRotation / 0.8F) + 1.0D);
            float startTrim = ringProperties.startingStartTrim;
            float endTrim = ringProperties.startingEndTrim;
            // endTrim stays fixed while startTrim moves linearly toward endTrim - 0.01, so the arc
            // shrinks to a sliver. With start 0.1 and end 0.6, startTrim is 0.345 at t = 0.5.
            ringProperties.startTrim = (endTrim - 0.01F - startTrim) * interpolatedTime + startTrim;
            ringProperties.endTrim = endTrim;
            float startRotation = ringProperties.startingRotation;
            ringProperties.rotation = HashUtils.interpolate(targetRotation, startRotation, interpolatedTime, startRotation);
        }
        else
        {
            // An exact 1 is ignored unless the caller flags it as the last frame.
            if (interpolatedTime == 1.0F && !lastFrame)
            {
                return;
            }

            float startRotation = ringProperties.startingRotation;
            float startTrim;
            float endTrim;
            CurveInterpolator interpolator = EASING_INTERPOLATOR;
            // In the first half, the tail stays at startingStartTrim and the head leads it by 0.01
            // plus 0.79 times the eased fraction. In the second half, the head is fixed at
            // startingStartTrim + 0.79 and the tail trails it by 0.01 plus 0.79 times one minus
            // the eased fraction.
            if (interpolatedTime < 0.5F)
            {
                startTrim = ringProperties.startingStartTrim;
                endTrim = interpolator.getInterpolation(interpolatedTime / 0.5F) * 0.79F + 0.01F + startTrim;
            }
            else
            {
                endTrim = ringProperties.startingStartTrim + 0.79F;
                startTrim = endTrim - ((1.0F - interpolator.getInterpolation((interpolatedTime - 0.5F) / 0.5F)) * 0.79F + 0.01F);
            }
            // The ring advances about 0.21 of a turn per cycle and the canvas 216 degrees per
            // cycle; at t = 0.5 with rotationCount 2, the canvas rotation is 540.
            float ringRotation = 0.20999998F * interpolatedTime + startRotation;
            float groupRotation = (interpolatedTime + rotationCount) * 216.0F;
            ringProperties.startTrim = startTrim;
            ringProperties.endTrim = endTrim;
            ringProperties.rotation = ringRotation;
            rotation = groupRotation;
        }
    }

    public final void setDimensions(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight)
    {
        // The sizes are scaled by display density, and arrow sizes are truncated to whole pixels,
        // so 12 at density 2.625 gives 31.
        float density = resources.getDisplayMetrics().density;
        strokeWidth *= density;
        SpinnerRing ringProperties = ring;
        ringProperties.strokeWidth = strokeWidth;
        ringProperties.paint.setStrokeWidth(strokeWidth);
        ringProperties.ringCenterRadius = (centerRadius * density);
        ringProperties.setColorIndex(0);
        ringProperties.arrowWidth = ((int) (arrowWidth * density));
        ringProperties.arrowHeight = ((int) (arrowHeight * density));
    }

    public final void setSizeType(int sizeType)
    {
        // Type 0 selects the larger set (radius 11, stroke 3, arrow 12 by 6); any other value
        // selects the smaller set.
        if (sizeType == 0) {
            setDimensions(11.0F, 3.0F, 12.0F, 6.0F);
        } else {
            setDimensions(7.5F, 2.5F, 10.0F, 5.0F);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas)
    {
        Rect bounds = getBounds();
        canvas.save();
        // The whole spinner turns around the bounds' center, and the matching restore is the last
        // call in this method.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        SpinnerRing ringProperties = ring;
        Paint paint = ringProperties.paint;
        RectF arcBounds = ringProperties.tempBounds;
        float centerRadius = ringProperties.ringCenterRadius;
        // A positive center radius fixes the path radius at that radius plus half the stroke.
        // Otherwise the arc fills the bounds, minus the larger of half the scaled arrow width and
        // half the stroke. For example, 100x80 bounds, arrow width 20 at scale 1 and stroke 6 give
        // 40 - 10 = 30.
        float arcRadius = ringProperties.strokeWidth / 2.0F + centerRadius;
        if (centerRadius <= 0.0F) {
            arcRadius = Math.min(bounds.width(), bounds.height()) / 2.0F - Math.max(ringProperties.arrowWidth * ringProperties.arrowScale / 2.0F, ringProperties.strokeWidth / 2.0F);
        }
        arcBounds.set(bounds.centerX() - arcRadius, bounds.centerY() - arcRadius, bounds.centerX() + arcRadius, bounds.centerY() + arcRadius);
        float startTrim = ringProperties.startTrim;
        float ringRotation = ringProperties.rotation;
        // Trims and rotation are fractions of a turn. startTrim 0.1, endTrim 0.4 and rotation 0.25
        // draw from 126 to 234 degrees, a 108-degree sweep.
        float startAngle = (startTrim + ringRotation) * 360.0F;
        float sweepAngle = (ringProperties.endTrim + ringRotation) * 360.0F - startAngle;
        paint.setColor(ringProperties.currentColor);
        paint.setAlpha(ringProperties.alpha);
        float inset = ringProperties.strokeWidth / 2.0F;
        // The background circle is drawn half a stroke inside the arc's path, and the bounds are
        // then restored for drawArc.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0F, ringProperties.circlePaint);
        arcBounds.inset(-inset, -inset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        Paint arrowPaint = ringProperties.arrowPaint;
        if (ringProperties.showArrow)
        {
            Path path = ringProperties.arrow;
            // The arrow Path is created once and reset on each later frame.
            if (path == null)
            {
                ringProperties.arrow = new Path();
                ringProperties.arrow.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            float arrowRadius = Math.min(arcBounds.width(), arcBounds.height()) / 2.0F;
            float halfArrowWidth = ringProperties.arrowWidth * ringProperties.arrowScale / 2.0F;
            ringProperties.arrow.moveTo(0.0F, 0.0F);
            ringProperties.arrow.lineTo(ringProperties.arrowWidth * ringProperties.arrowScale, 0.0F);
            ringProperties.arrow.lineTo(ringProperties.arrowWidth * ringProperties.arrowScale / 2.0F, ringProperties.arrowHeight * ringProperties.arrowScale);
            // The triangle is built at the origin, then centered on the ring's rightmost point
            // just below the center line. Rotating by startAngle + sweepAngle then carries it to
            // the arc's head.
            ringProperties.arrow.offset(arcBounds.centerX() + arrowRadius - halfArrowWidth, arcBounds.centerY() + ringProperties.strokeWidth / 2.0F);
            ringProperties.arrow.close();
            arrowPaint.setColor(ringProperties.currentColor);
            arrowPaint.setAlpha(ringProperties.alpha);
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(ringProperties.arrow, arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha(){
        return ring.alpha;
    }

    @Override
    public final int getOpacity(){
        return -3;
    }

    @Override
    public final boolean isRunning(){
        return animator.isRunning();
    }

    @Override
    public final void setAlpha(int alpha)
    {
        ring.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter)
    {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start()
    {
        animator.cancel();
        SpinnerRing ringProperties = ring;
        // The current arc becomes the starting point. If the arc is still visible (the trims
        // differ), a 666 ms finishing pass shrinks it from there; otherwise all ring state is
        // zeroed and a full 1332 ms cycle begins.
        float startArc = ringProperties.startingStartTrim = ringProperties.startTrim;
        float endArc = ringProperties.startingEndTrim = ringProperties.endTrim;
        ringProperties.startingRotation = ringProperties.rotation;
        if (endArc != startArc)
        {
            finishing = true;
            animator.setDuration(666L);
            animator.start();
        }
        else
        {
            ringProperties.setColorIndex(0);
            ringProperties.startingStartTrim = 0.0F;
            ringProperties.startingEndTrim = 0.0F;
            ringProperties.startingRotation = 0.0F;
            ringProperties.startTrim = 0.0F;
            ringProperties.endTrim = 0.0F;
            ringProperties.rotation = 0.0F;
            animator.setDuration(1332L);
            animator.start();
        }
    }

    @Override
    public final void stop()
    {
        // Unlike start, this also zeroes the canvas rotation and hides the arrow, then redraws.
        animator.cancel();
        rotation = 0.0F;
        SpinnerRing ringProperties = ring;
        if (ringProperties.showArrow) {
            ringProperties.showArrow = false;
        }
        ringProperties.setColorIndex(0);
        ringProperties.startingStartTrim = 0.0F;
        ringProperties.startingEndTrim = 0.0F;
        ringProperties.startingRotation = 0.0F;
        ringProperties.startTrim = 0.0F;
        ringProperties.endTrim = 0.0F;
        ringProperties.rotation = 0.0F;
        invalidateSelf();
    }
}
