/*
 * Wraps a TypedArray from obtainStyledAttributes together with its Context. Attribute values that
 * point to resources are resolved through compat loaders, with a fallback to the TypedArray's own
 * getters where they do not point to resources. The caller owns the wrapper and must call recycle
 * once finished, after which no getter may be used.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    /**
     * Created on the first getFont call that finds a resource id, and reused by later calls.
     */
    public TypedValue value;
    public final Context context;
    public final TypedArray typedArray;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attributeSet, int[] iArr) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, iArr));
    }

    public static TypedArrayWrapper obtainStyled(Context context, AttributeSet attributeSet, int[] iArr, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, iArr, defStyleAttr, defStyleRes));
    }

    public final ColorStateList getColorStateList(int i) {
        TypedArray typedArray = this.typedArray;
        // A resource reference is resolved through ActivityCompatBase. An attribute with no value,
        // a resource id of 0 or a null result falls back to typedArray.getColorStateList.
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ActivityCompatBase.getColorStateList(this.context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public final Drawable getDrawable(int i) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList, a found resource id never goes back to the TypedArray:
                // the loader's result is returned directly, null included.
                return ResourceLoader.loadDrawable(this.context, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null both for an absent attribute and for a value with no resource id, and never
     * falls back to the TypedArray.
     */
    public final Drawable getCachedDrawable(int i) {
        if (!this.typedArray.hasValue(i)) {
            return null;
        }
        int resourceId = this.typedArray.getResourceId(i, 0);
        if (resourceId != 0) {
            ResourceCache resourceCache = ResourceCache.get();
            Context context = this.context;
            Drawable drawable;
            synchronized (resourceCache) {
                drawable = resourceCache.manager.resolveDrawable(context, resourceId, true);
            }
            return drawable;
        }
        return null;
    }

    public final Typeface getFont(int i, int fontStyle, ResourceFontCallback resourceFontCallback) {
        int resourceId = this.typedArray.getResourceId(i, 0);
        if (resourceId != 0) {
            if (this.value == null) {
                this.value = new TypedValue();
            }
            TypedValue typedValue = this.value;
            ThreadLocal threadLocal = FontResourcesCompat.typedValueCache;
            Context context = this.context;
            // A restricted context yields null instead of loading the font.
            if (!context.isRestricted()) {
                return FontResourcesCompat.loadFont(context, resourceId, typedValue, fontStyle, resourceFontCallback, true, false);
            }
            return null;
        }
        return null;
    }

    public final void recycle() {
        this.typedArray.recycle();
    }
}
