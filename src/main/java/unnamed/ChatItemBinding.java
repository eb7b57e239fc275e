/*
 * Binding for a chat item card that hands its root view and the report, copy and re-ask controls
 * to the superclass. It tracks whether a rebind is pending in one dirty-flag word, read and
 * written only while holding the instance monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.talsania.aiassistant.R;
import com.google.android.material.card.MaterialCardView;

public final class ChatItemBinding extends ItemBinding {
    /**
     * Maps each layout view id to a fixed index from 1 to 9. It is filled once in the static
     * initializer.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public ChatItemBinding(yj0 bindingComponent, View root, MaterialCardView holdingId, MaterialCardView btnCopy, MaterialCardView btnReask, TextView btnReport) {
        super(bindingComponent, root, holdingId, btnCopy, btnReask, btnReport);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the single flag value 1 rather than combining it with existing bits, so
                // any nonzero state becomes exactly 1 until clearDirtyFlags resets it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.GPTImg, 1);
        sViewsWithIds.put(R.id.GPTname, 2);
        sViewsWithIds.put(R.id.chatLayout, 3);
        sViewsWithIds.put(R.id.rvItemTV, 4);
        sViewsWithIds.put(R.id.holdingId, 5);
        sViewsWithIds.put(R.id.layoutExtension, 6);
        sViewsWithIds.put(R.id.btnReport, 7);
        sViewsWithIds.put(R.id.btnCopy, 8);
        sViewsWithIds.put(R.id.btnReask, 9);
    }
}
