// Stand-in for Material's AnimatableView (newer than the served material 1.4.0): a view that runs
// an animation and tells a listener when it ends.
package com.google.android.material.animation;

public interface AnimatableView {
    interface Listener {
        void onAnimationEnd();
    }
}
