/*
 * Wraps a compat animation callback in the platform Animatable2 callback type so that a platform
 * drawable can drive it; start and end events go straight to the stored delegate.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback delegate;

    public AnimationCallbackAdapter(androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback callback) {
        super();
        this.delegate = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // Each event reaches the delegate directly, on the same thread and with the same drawable
        // instance.
        this.delegate.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.delegate.onAnimationStart(drawable);
    }
}
