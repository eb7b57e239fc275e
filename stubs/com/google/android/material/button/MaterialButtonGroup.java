// Stand-in for material's button group (the served material 1.4.0 has none): `a` orders two of
// its buttons by their place among its children.
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

public class MaterialButtonGroup extends LinearLayout {
    public MaterialButtonGroup(Context context) {
        super(context);
    }

    public static int a(MaterialButtonGroup group, MaterialButton first, MaterialButton second) {
        return Integer.compare(group.indexOfChild(first), group.indexOfChild(second));
    }
}
