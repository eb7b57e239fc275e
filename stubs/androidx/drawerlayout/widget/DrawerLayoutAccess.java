// Not a stand-in: the real androidx DrawerLayout keeps isDrawerView package-private. This small
// helper in the same package opens it for the dismiss command in unnamed.DelegateHolder.perform.
package androidx.drawerlayout.widget;

import android.view.View;

public final class DrawerLayoutAccess {
    private DrawerLayoutAccess() {
    }

    public static boolean isDrawerView(DrawerLayout layout, View child) {
        return layout.isDrawerView(child);
    }
}
