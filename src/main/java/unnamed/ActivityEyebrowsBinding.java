/*
 * Abstract data-binding class for the eyebrows screen that keeps direct references to an
 * EyebrowsVideoView, a ConstraintLayout and a LinearLayout found in one root view, and passes that
 * root and the binding component on to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.aiassistant.ui.customview.eyeBrowsVideoView.EyebrowsVideoView;

public abstract class ActivityEyebrowsBinding extends BindingBase {
  public static final int DEFAULT_VALUE = 0;

  public final EyebrowsVideoView eyebrowsView;

  public final ConstraintLayout layout;

  public final LinearLayout container;

  public ActivityEyebrowsBinding(BindingComponent _bindingComponent, View _root,
      LinearLayout container, ConstraintLayout layout, EyebrowsVideoView eyebrowsView) {
    super(_root, 0, _bindingComponent);
    this.eyebrowsView = eyebrowsView;
    this.layout = layout;
    this.container = container;
  }
}
