/*
 * Binds the chat screen's inflated view tree: the public constructor collects views into a
 * five-slot array, turns the included bottom layout into a BottomLayoutBinding, and hands
 * everything to the MainBinding superclass. A long flag field, guarded by the instance lock,
 * tracks whether a rebind is pending; markDirty sets it and asks for a rebind, and invalidateAll
 * clears it. A missing required child in the bottom layout fails construction with a
 * NullPointerException naming that view's resource.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.talsania.aiassistant.R;
import com.talsania.aiassistant.ui.customview.shadow.ShadowView;

public final class ChatLayoutBinding extends MainBinding {
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 and 1 are not listed here; the
     * constructor reads them as the ConstraintLayout and the ShadowView.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at -1, so hasPendingBindings reports true before any other call touches the flags;
     * only zero counts as nothing pending.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray;
        VIEW_ID_MAP = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.bottomLayout, 2);
        VIEW_ID_MAP.put(R.id.viewPager2, 3);
        VIEW_ID_MAP.put(R.id.layoutAds, 4);
    }

    public ChatLayoutBinding(View view) {
        // Five slots cover the highest mapped index, 4, plus one.
        this(view, ViewDataBinding.mapBindings(view, 5, null, VIEW_ID_MAP));
    }

    private ChatLayoutBinding(View view, Object[] bindings) {
        // Slot 2 must hold the bottom layout view or null; a view of another type there fails with
        // ClassCastException in bindBottomLayout.
        super(null, view, bindBottomLayout(bindings[2]), (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (ShadowView) bindings[1], (ViewPager) bindings[3]);
        // Tags are cleared on these two views and the root is tagged before the first markDirty,
        // which also requests a rebind.
        this.layoutNavigation.setTag(null);
        this.shadowView.setTag(null);
        this.setRootTag(view);
        this.markDirty();
    }

    // Binds the included bottom layout; every required child view must be present.
    private static BottomLayoutBinding bindBottomLayout(Object bottomLayout) {
        // A null slot yields a null bottom binding instead of an error.
        if (bottomLayout == null) {
            return null;
        }
        View rootView = (View) bottomLayout;
        // id is updated before each lookup, so when a lookup returns null the exception names the
        // view that was missing. Lookups stop at the first missing view. For example, a missing
        // cardViewEdt ends with "Missing required view with ID: " followed by its resource name.
        int id = R.id.aniChatActive;
        LinearLayout aniChatActive = (LinearLayout) ViewFinder.findChildViewById(R.id.aniChatActive, rootView);
        if (aniChatActive != null) {
            id = R.id.aniHistoryActive;
            LinearLayout aniHistoryActive = (LinearLayout) ViewFinder.findChildViewById(R.id.aniHistoryActive, rootView);
            if (aniHistoryActive != null) {
                id = R.id.aniPromptActive;
                LinearLayout aniPromptActive = (LinearLayout) ViewFinder.findChildViewById(R.id.aniPromptActive, rootView);
                if (aniPromptActive != null) {
                    id = R.id.btnNavToChat;
                    RelativeLayout btnNavToChat = (RelativeLayout) ViewFinder.findChildViewById(R.id.btnNavToChat, rootView);
                    if (btnNavToChat != null) {
                        id = R.id.btnNavToHistory;
                        RelativeLayout btnNavToHistory = (RelativeLayout) ViewFinder.findChildViewById(R.id.btnNavToHistory, rootView);
                        if (btnNavToHistory != null) {
                            id = R.id.btnNavToPrompt;
                            RelativeLayout btnNavToPrompt = (RelativeLayout) ViewFinder.findChildViewById(R.id.btnNavToPrompt, rootView);
                            if (btnNavToPrompt != null) {
                                id = R.id.btnTextCustom;
                                // btnTextCustom, edtChat, layoutNavigation and sendBtn must exist
                                // but are only checked, not stored in the returned binding.
                                if ((ImageView) ViewFinder.findChildViewById(R.id.btnTextCustom, rootView) != null) {
                                    id = R.id.cardViewEdt;
                                    RelativeLayout cardViewEdt = (RelativeLayout) ViewFinder.findChildViewById(R.id.cardViewEdt, rootView);
                                    if (cardViewEdt != null) {
                                        id = R.id.chatContainer;
                                        LinearLayout chatContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.chatContainer, rootView);
                                        if (chatContainer != null) {
                                            id = R.id.edtChat;
                                            if ((TextView) ViewFinder.findChildViewById(R.id.edtChat, rootView) != null) {
                                                id = R.id.layoutNavigation;
                                                if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutNavigation, rootView) != null) {
                                                    id = R.id.sendBtn;
                                                    if ((ImageButton) ViewFinder.findChildViewById(R.id.sendBtn, rootView) != null) {
                                                        id = R.id.viewChatInactive;
                                                        ImageView viewChatInactive = (ImageView) ViewFinder.findChildViewById(R.id.viewChatInactive, rootView);
                                                        if (viewChatInactive != null) {
                                                            id = R.id.viewHistoryInactive;
                                                            ImageView viewHistoryInactive = (ImageView) ViewFinder.findChildViewById(R.id.viewHistoryInactive, rootView);
                                                            if (viewHistoryInactive != null) {
                                                                id = R.id.viewPromptInactive;
                                                                ImageView viewPromptInactive = (ImageView) ViewFinder.findChildViewById(R.id.viewPromptInactive, rootView);
                                                                if (viewPromptInactive != null) {
                                                                    // The root of the included layout must be a
                                                                    // RelativeLayout, otherwise the cast throws.
                                                                    return new BottomLayoutBinding((RelativeLayout) rootView, aniChatActive,
                                                                            aniHistoryActive, aniPromptActive, btnNavToChat, btnNavToHistory,
                                                                            btnNavToPrompt, cardViewEdt, chatContainer, viewChatInactive,
                                                                            viewHistoryInactive, viewPromptInactive);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the flags to zero under the lock, so hasPendingBindings returns false until markDirty
     * runs again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that markDirty and invalidateAll write under, so the check
        // sees their latest value.
        synchronized (this) {
            long l = this.dirtyFlags;
            if (l == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void markDirty() {
        // The flag is set inside the lock, but requestRebind is called only after the lock is
        // released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
