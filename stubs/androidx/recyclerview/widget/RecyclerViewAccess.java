// Not a stand-in: the real androidx RecyclerView keeps dispatchChildDetached package-private. This
// small helper in the same package opens it for unnamed.MultiRoleHolder.removeChildAt.
package androidx.recyclerview.widget;

import android.view.View;

public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
