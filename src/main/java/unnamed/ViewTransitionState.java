/*
 * Mutable record of a view's start and end parent, start and end visibility, and two flags, with
 * no behavior of its own.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewTransitionState {
    public ViewGroup startParent;
    public ViewGroup endParent;
    public int startVisibility;
    public int endVisibility;
    public boolean isVisibilityModeEnabled;
    public boolean isVisibilitySuppressed;
}
