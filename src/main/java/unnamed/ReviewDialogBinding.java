/*
 * A data-binding class for a dialog layout with a rating bar, a message field and two buttons. Its
 * bindings hold no expressions, so it only keeps a dirty flag under its own lock and requests a
 * rebind when invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.aiassistant.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ReviewDialogBinding extends ReviewDialogBaseBinding {
    /**
     * Maps ten view resource ids to the indexes 1 to 10, and is filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Nonzero while a rebind is pending. It is written and read only inside synchronized(this)
     * blocks.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.layoutPopup, 1);
        VIEW_IDS.put(R.id.imvStatus, 2);
        VIEW_IDS.put(R.id.textView11, 3);
        VIEW_IDS.put(R.id.ll, 4);
        VIEW_IDS.put(R.id.textViewReview, 5);
        VIEW_IDS.put(R.id.ratingBar, 6);
        VIEW_IDS.put(R.id.textView, 7);
        VIEW_IDS.put(R.id.edtMessage, 8);
        VIEW_IDS.put(R.id.btnExit, 9);
        VIEW_IDS.put(R.id.btnCancel, 10);
    }

    public ReviewDialogBinding(DataBindingComponent component, View view, TextView textViewUpdate, TextView textViewReview, EditText edt, ImageView image, ConstraintLayout layoutPopup, ConstraintLayout root, MaterialRatingBar ratingBar) {
        super(component, view, textViewUpdate, textViewReview, edt, image, layoutPopup, root, ratingBar);
    }

    /**
     * Clears the dirty flag without touching any view, because there is nothing to bind.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    /**
     * Marks all bindings dirty, then calls requestRebind after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
