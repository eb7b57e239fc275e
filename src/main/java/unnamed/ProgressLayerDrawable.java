/*
 * LayerDrawable for progress bars whose background layer is a TintedDrawable and whose progress
 * and secondaryProgress layers are ProgressLayerHolder objects wrapping one. createTintedDrawable
 * builds such layers from a resource and a tint color.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class ProgressLayerDrawable extends LayerDrawable {

    public static TintedDrawable createTintedDrawable(int resId, Context ctx, int tintColor) {
        Drawable base = androidx.appcompat.content.res.AppCompatResources.getDrawable(ctx, resId);
        TintedDrawable paintDrawable = new TintedDrawable();
        paintDrawable.a = 255;
        paintDrawable.d = PorterDuff.Mode.SRC_IN;
        paintDrawable.f = new TintFilter(paintDrawable, 1);
        paintDrawable.h = -1;
        paintDrawable.g = base;
        // mutate() runs before setTint, so the tint is applied after the fields above have been
        // set.
        paintDrawable.mutate();
        paintDrawable.setTint(tintColor);
        return paintDrawable;
    }

    public final TintedDrawable getTintedLayer(int layerId) {
        Drawable layer = findDrawableByLayerId(layerId);
        if (layerId != android.R.id.background) {
            if (!(layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress)) {
                // Any layer id other than background, progress or secondaryProgress throws
                // RuntimeException.
                throw new RuntimeException();
            }
            layer = ((ProgressLayerHolder) layer).a;
        }
        // If the background id is not found, findDrawableByLayerId returns null and so does this
        // method; a layer of another type throws ClassCastException.
        return (TintedDrawable) layer;
    }

    public ProgressLayerDrawable(Drawable[] layers) {
        super(layers);
    }
}
