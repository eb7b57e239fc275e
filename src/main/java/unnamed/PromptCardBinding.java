/*
 * Binding for a card layout whose only state is a dirty flag guarded by the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.aiassistant.R;

public final class PromptCardBinding extends PromptCardBindingBase {

    /**
     * Maps three layout view ids to the indices 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewRoot, 1);
        sViewsWithIds.put(R.id.layoutBackground, 2);
        sViewsWithIds.put(R.id.imvPromt, 3);
    }

    /**
     * Zero means nothing is pending; the field is read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    @Override
    public void clearDirty() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingUpdates() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void markDirty() {
        synchronized (this) {
            // Sets the flag rather than ORing into it, then requests a rebind outside the lock so
            // the lock is not held during that call.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public PromptCardBinding(BindingComponent bindingComponent, View root, ImageView imageView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, imageView, constraintLayout);
    }
}
