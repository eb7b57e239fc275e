/*
 * Abstract binding base that keeps a gesture image view alongside the root view handed to
 * BindingInflater.
 */
package unnamed;

import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;

public abstract class GestureImageHolder extends BindingInflater {
    public final GestureImageView imageView;

    public GestureImageHolder(BindingComponent bindingComponent, View root,
                              GestureImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
