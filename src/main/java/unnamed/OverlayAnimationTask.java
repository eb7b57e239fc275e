/*
 * Runnable that animates an action bar overlay's view vertically. It calls the layout's b(),
 * starts a translationY animation on its d view, and stores the resulting animator in w with x as
 * the listener. Mode selects the target offset.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationTask implements Runnable
{
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationTask(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run()
    {
        // Mode 0 slides the action bar back into view, any other mode slides it out by its height.
        switch (mode)
        {
            case 0:
            {
                ActionBarOverlayLayout overlay = layout;
                overlay.b();
                overlay.w = overlay.d.animate().translationY(0.0F).setListener(overlay.x);
                return;
            }
            default:
            {
                ActionBarOverlayLayout overlay = layout;
                overlay.b();
                // A negative height moves the view up by exactly its own height, so a
                // 56-pixel-tall view ends at translationY -56.
                overlay.w = overlay.d.animate().translationY(-overlay.d.getHeight()).setListener(overlay.x);
                return;
            }
        }
    }
}
