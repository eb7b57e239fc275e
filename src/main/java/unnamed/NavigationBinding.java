/*
 * Abstract data binding base that keeps final references to the navigation screen's views. These
 * are the tab indicators, the three nav buttons, the input card, the side and bottom containers,
 * the ad frame and five labels. Subclasses supply the views once through the constructor, and the
 * fields cannot change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NavigationBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static initializer.
     */
    public static final int ROOT_FLAG;
    /**
     * Only the chat tab has an inactive ImageView here; history and prompt keep their active
     * layouts only.
     */
    public final LinearLayout aniChatActive;
    public final ImageView viewChatInactive;
    public final LinearLayout aniHistoryActive;
    public final LinearLayout aniPromptActive;
    public final LinearLayout btnNavToChat;
    public final LinearLayout btnNavToHistory;
    public final LinearLayout btnNavToPrompt;
    public final LinearLayout cardViewEdt;
    public final LinearLayout chatContainer;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final FrameLayout layoutAds;
    public final LinearLayout layoutBottom;
    public final TextView labelChat;
    public final TextView labelHistory;
    public final TextView labelPrompt;
    public final TextView labelExtra;
    public final TextView labelTitle;

    static {
        ROOT_FLAG = 0;
    }

    /**
     * Each argument is stored as passed with no null checks, so a view absent from the layout
     * stays null in its field. The root view, 0 and the component go to ViewDataBinding.
     */
    public NavigationBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout aniChatActive, final ImageView viewChatInactive, final LinearLayout aniHistoryActive, final LinearLayout aniPromptActive, final LinearLayout btnNavToChat, final LinearLayout btnNavToHistory, final LinearLayout btnNavToPrompt, final LinearLayout cardViewEdt, final LinearLayout chatContainer, final LinearLayout layoutLeft, final LinearLayout layoutRight, final FrameLayout layoutAds, final LinearLayout layoutBottom, final TextView labelChat, final TextView labelHistory, final TextView labelPrompt, final TextView labelExtra, final TextView labelTitle) {
        super(view, 0, dataBindingComponent);
        this.aniChatActive = aniChatActive;
        this.viewChatInactive = viewChatInactive;
        this.aniHistoryActive = aniHistoryActive;
        this.aniPromptActive = aniPromptActive;
        this.btnNavToChat = btnNavToChat;
        this.btnNavToHistory = btnNavToHistory;
        this.btnNavToPrompt = btnNavToPrompt;
        this.cardViewEdt = cardViewEdt;
        this.chatContainer = chatContainer;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutAds = layoutAds;
        this.layoutBottom = layoutBottom;
        this.labelChat = labelChat;
        this.labelHistory = labelHistory;
        this.labelPrompt = labelPrompt;
        this.labelExtra = labelExtra;
        this.labelTitle = labelTitle;
    }
}
