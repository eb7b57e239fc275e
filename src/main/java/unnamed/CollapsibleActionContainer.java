/*
 * Wraps a view in a FrameLayout as its only child and keeps a typed CollapsibleActionView
 * reference to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionContainer extends FrameLayout implements CollapsibleHost {

  public final CollapsibleActionView collapsibleView;

  public CollapsibleActionContainer(View collapsibleActionView) {
    super(collapsibleActionView.getContext());
    // The cast throws ClassCastException before addView runs if the view does not implement
    // CollapsibleActionView.
    collapsibleView = (CollapsibleActionView) collapsibleActionView;
    addView(collapsibleActionView);
  }

}
