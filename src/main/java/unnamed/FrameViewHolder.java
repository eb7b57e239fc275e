/*
 * Abstract base that hands the root view and binding component to ux4, with 0 as the middle
 * argument, and keeps a FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameViewHolder extends ux4 {

    public final FrameLayout container;

    public FrameViewHolder(yj0 bindingComponent, View rootView, FrameLayout frameLayout) {
        super(rootView, 0, bindingComponent);
        container = frameLayout;
    }
}
