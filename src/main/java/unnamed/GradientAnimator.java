/*
 * Animates a linear gradient on an AnimatedGradientTextView. The constructor fixes the gradient's
 * two endpoints from the view's size and angle. Each run() call blends neighbouring colors by the
 * elapsed share of duration, puts a new LinearGradient on the view's paint and asks for a redraw.
 * run() never reposts itself, so frames advance only as often as something calls it.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.SystemClock;

import com.mursaat.extendedtextview.AnimatedGradientTextView;

import java.util.Arrays;

public final class GradientAnimator implements Runnable {

    public final AnimatedGradientTextView view;

    public final int[] shaderColors;

    public final int[] colors;

    public final Point[] endpoints;

    public final int duration;

    public GradientAnimator(AnimatedGradientTextView view, int[] colors, int colorsArrayLength, int angle, int duration) {
        this.view = view;
        this.colors = colors;
        this.duration = duration;
        // Width and height are read once, so the endpoints match the view size at construction
        // time; angle is in degrees.
        int width = view.getWidth();
        int height = view.getHeight();
        double radians = Math.toRadians(angle);
        Point center = new Point(width / 2, height / 2);
        // Both line ends lie width pixels from the center along the angle; e.g. angle 0, width
        // 200, height 100 gives center (100,50), start (-100,50) and end (300,50).
        Point gradientLineStart = new Point((int) (center.x - Math.cos(radians) * width), (int) (center.y - Math.sin(radians) * width));
        Point gradientLineEnd = new Point((int) (center.x + Math.cos(radians) * width), (int) (center.y + Math.sin(radians) * width));
        this.endpoints = new Point[2];
        // Endpoint 0 comes from G with the top edge, or with the left edge if that returns null;
        // endpoint 1 uses the bottom edge, then the right edge.
        this.endpoints[0] = ViewModelScopes.G(gradientLineStart, gradientLineEnd, new Point(0, 0), new Point(width, 0));
        if (this.endpoints[0] == null) {
            this.endpoints[0] = ViewModelScopes.G(gradientLineStart, gradientLineEnd, new Point(0, 0), new Point(0, height));
        }
        this.endpoints[1] = ViewModelScopes.G(gradientLineStart, gradientLineEnd, new Point(0, height), new Point(width, height));
        if (this.endpoints[1] == null) {
            this.endpoints[1] = ViewModelScopes.G(gradientLineStart, gradientLineEnd, new Point(width, 0), new Point(width, height));
        }
        this.shaderColors = Arrays.copyOf(colors, colorsArrayLength);
    }

    public long totalElapsed = 0;
    public long lastFrameTime = 0;
    public int offset = 0;

    @Override
    public void run() {
        final long currentFrameTime = SystemClock.uptimeMillis();
        totalElapsed += currentFrameTime - lastFrameTime;
        float ratio = (float) totalElapsed / (float) duration;
        if (ratio > 1.0f) ratio = 1.0f;

        for (int i = 0; i < shaderColors.length; i++) {
            // Slot i blends from colors[offset+i] toward the next color, wrapping around; e.g.
            // with 3 colors, offset 2 and i 1 it goes from colors[0] toward colors[1].
            shaderColors[i] = (Integer) new ArgbEvaluator().evaluate(ratio, colors[(offset + i) % colors.length], colors[(offset + i + 1) % colors.length]);
        }

        // At a full cycle the timer restarts and offset moves on by one, so the next cycle starts
        // from the colors this one ended on.
        if (ratio == 1.0f) {
            totalElapsed = 0;
            offset = (offset + 1) % colors.length;
        }

        Shader shader = new LinearGradient(endpoints[0].x, endpoints[0].y, endpoints[1].x, endpoints[1].y, shaderColors, null, Shader.TileMode.CLAMP);
        view.getPaint().setShader(shader);
        view.postInvalidate();
        lastFrameTime = currentFrameTime;
    }
}
