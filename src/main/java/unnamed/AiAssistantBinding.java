/*
 * Binds a layout whose view ids are listed in the static table. A shared table pairs each view
 * resource id with a fixed position. The constructor hands every view reference straight to
 * AiAssistantBindingBase. A dirty-flag word, guarded by this instance's monitor, records whether a
 * rebind is pending: requestRebind sets it and schedules work, hasPendingBindings reports it, and
 * clearDirtyFlags drops it. All three touch dirtyFlags only inside synchronized(this), so calls
 * from different threads see a consistent value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsania.aiassistant.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class AiAssistantBinding extends AiAssistantBindingBase {
    /**
     * Static lookup from view resource id to a positional index from 1 to 47, shared by every
     * instance; SparseIntArray keeps the int keys unboxed. get(id) returns 0 for an id not in the
     * table, and no entry uses that value.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Filled once when the class is initialised, before any instance can exist. Indices rise
        // by one per row and none repeats. Putting the same id a second time would overwrite its
        // index rather than add a row.
        sViewsWithIds.put(R.id.layoutTopbar, 1);
        sViewsWithIds.put(R.id.btnSettingApp, 2);
        sViewsWithIds.put(R.id.layoutCountAskAI, 3);
        sViewsWithIds.put(R.id.tvCountAskAI, 4);
        sViewsWithIds.put(R.id.lottieInfinity, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.layoutPremium, 7);
        sViewsWithIds.put(R.id.imvRobot1, 8);
        sViewsWithIds.put(R.id.imvRobot2, 9);
        sViewsWithIds.put(R.id.imageView4, 10);
        sViewsWithIds.put(R.id.text_title, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.btnAskPics, 13);
        sViewsWithIds.put(R.id.imvAskPic, 14);
        sViewsWithIds.put(R.id.guidelineAskPic, 15);
        sViewsWithIds.put(R.id.btnAnalyze, 16);
        sViewsWithIds.put(R.id.imvAnalyze, 17);
        sViewsWithIds.put(R.id.guidelineAnalyze, 18);
        sViewsWithIds.put(R.id.btnFindOnline, 19);
        sViewsWithIds.put(R.id.imvFindOnline, 20);
        sViewsWithIds.put(R.id.guidelineFindOnline, 21);
        sViewsWithIds.put(R.id.btnWorkPDF, 22);
        sViewsWithIds.put(R.id.imvWorkPDF, 23);
        sViewsWithIds.put(R.id.guidelineWorkPDF, 24);
        sViewsWithIds.put(R.id.btnNoAds, 25);
        sViewsWithIds.put(R.id.imageView3, 26);
        sViewsWithIds.put(R.id.guidelineNoAds, 27);
        sViewsWithIds.put(R.id.layoutAds, 28);
        sViewsWithIds.put(R.id.btnPrompt1, 29);
        sViewsWithIds.put(R.id.imvPrompt1, 30);
        sViewsWithIds.put(R.id.tvTitlePrompt1, 31);
        sViewsWithIds.put(R.id.tvDesprompt1, 32);
        sViewsWithIds.put(R.id.btnPrompt2, 33);
        sViewsWithIds.put(R.id.imvPrompt2, 34);
        sViewsWithIds.put(R.id.tvTitlePrompt2, 35);
        sViewsWithIds.put(R.id.tvDesprompt2, 36);
        sViewsWithIds.put(R.id.btnPrompt3, 37);
        sViewsWithIds.put(R.id.imvPrompt3, 38);
        sViewsWithIds.put(R.id.tvTitlePrompt3, 39);
        sViewsWithIds.put(R.id.tvDesprompt3, 40);
        sViewsWithIds.put(R.id.btnPrompt4, 41);
        sViewsWithIds.put(R.id.imvPrompt4, 42);
        sViewsWithIds.put(R.id.tvTitlePrompt4, 43);
        sViewsWithIds.put(R.id.tvDesprompt4, 44);
        sViewsWithIds.put(R.id.rcvGroupChat, 45);
        sViewsWithIds.put(R.id.layoutEmptyView, 46);
        sViewsWithIds.put(R.id.imageView9, 47);
    }

    /**
     * Bitmask of pending changes, where zero means nothing to rebind; this class only ever stores
     * 0 or 0x1. Every read and write here holds the lock on this instance, and any other writer
     * must hold it too for the value to stay consistent.
     */
    public long dirtyFlags;

    /**
     * Passes every argument to AiAssistantBindingBase unchanged and in the same order, so this
     * list must match that constructor position by position. Swapping two views of the same type
     * would still compile but wire the wrong view.
     */
    public AiAssistantBinding(DataBindingComponent component, View root,
                              ConstraintLayout layoutTopbar,
                              ConstraintLayout layoutCountAskAI,
                              ConstraintLayout layoutPremium,
                              ConstraintLayout layoutAds,
                              LinearLayout layoutPrompt1,
                              LinearLayout layoutPrompt2,
                              LinearLayout layoutPrompt3,
                              LinearLayout layoutPrompt4,
                              ImageView imvRobot1,
                              ConstraintLayout layoutWorkPdf,
                              ImageView imvAskPic,
                              ImageView imvAnalyze, ImageView imvFindOnline, ImageView imvWorkPDF, FrameLayout container, LinearLayout layoutEmptyHolder, ConstraintLayout layoutEmptyView, MaterialCardView cardNoAds, LottieAnimationView lottieInfinity, RelativeLayout layoutGroupChat, RecyclerView rcvGroupChat,
                              TextView tvCountAskAI,
                              TextView tvTitle,
                              TextView tvSubtitle,
                              TextView tvDesprompt1,
                              TextView tvTitlePrompt1,
                              TextView tvDesprompt2,
                              TextView tvTitlePrompt2,
                              TextView tvDesprompt3,
                              TextView tvTitlePrompt3) {
        super(component,
                root,
                layoutTopbar,
                layoutCountAskAI,
                layoutPremium,
                layoutAds,
                layoutPrompt1,
                layoutPrompt2,
                layoutPrompt3,
                layoutPrompt4,
                imvRobot1,
                layoutWorkPdf,
                imvAskPic,
                imvAnalyze,
                imvFindOnline,
                imvWorkPDF,
                container,
                layoutEmptyHolder,
                layoutEmptyView,
                cardNoAds,
                lottieInfinity,
                layoutGroupChat,
                rcvGroupChat,
                tvCountAskAI,
                tvTitle,
                tvSubtitle,
                tvDesprompt1,
                tvTitlePrompt1,
                tvDesprompt2,
                tvTitlePrompt2,
                tvDesprompt3,
                tvTitlePrompt3);
    }

    @Override
    public final void clearDirtyFlags() {
        // Holding the lock makes this 64-bit write atomic with respect to the other two methods,
        // which lock the same instance.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock makes a flag set by requestRebind on another thread visible
        // here; any non-zero bit counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        // Assigns rather than ORs, so any earlier bits are replaced by 0x1, which still reads as
        // pending.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so this instance's monitor is not held while
        // scheduleRebind runs.
        scheduleRebind();
    }
}
