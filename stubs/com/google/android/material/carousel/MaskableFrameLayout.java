// Stand-in for Material's carousel MaskableFrameLayout (newer than the served material 1.4.0): a
// frame layout whose children are drawn through a mask. Here the mask is the whole view.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    /** Draws the layout's children onto canvas (the library's clipped-draw callback). */
    public static void b(MaskableFrameLayout layout, Canvas canvas) {
        layout.dispatchDraw(canvas);
    }
}
