/*
 * Binds the chat screen layout. A static table maps 31 view ids to slots in a 32-element view
 * array, and the public constructor fills that array from the inflated root view. The private
 * constructor then casts each slot into the typed fields of the base binding, including slot 0,
 * which has no id entry and is cast to RelativeLayout. A long flag field tracks pending work: init
 * sets it to 1 and requests a rebind, invalidateAll clears it, and hasPendingBindings reports
 * whether any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talsania.aiassistant.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ChatActivityBinding extends ChatBinding
{
    /**
     * Each key is a view id and each value is that view's index in the array built by
     * BindingInflater.mapViews. The casts in the private constructor depend on these indices, so
     * changing a number here means changing the matching cast.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with all bits set; the private constructor's init call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutAds, 1);
        viewIdMap.put(R.id.layoutTopbar, 2);
        viewIdMap.put(R.id.btnBack, 3);
        viewIdMap.put(R.id.tvNameGroup, 4);
        viewIdMap.put(R.id.aniSaleDialog, 5);
        viewIdMap.put(R.id.layoutCountAskAI, 6);
        viewIdMap.put(R.id.tvCountAskAI, 7);
        viewIdMap.put(R.id.lottieInfinity, 8);
        viewIdMap.put(R.id.layoutCustom, 9);
        viewIdMap.put(R.id.rcvChatSettingSelected, 10);
        viewIdMap.put(R.id.btnChatSetting, 11);
        viewIdMap.put(R.id.svContainer, 12);
        viewIdMap.put(R.id.rcvChatMessage, 13);
        viewIdMap.put(R.id.rcvTypingGuide, 14);
        viewIdMap.put(R.id.typingLayout, 15);
        viewIdMap.put(R.id.typingTextView, 16);
        viewIdMap.put(R.id.chatContainer, 17);
        viewIdMap.put(R.id.layoutSelectFile, 18);
        viewIdMap.put(R.id.btnAddImage, 19);
        viewIdMap.put(R.id.btnAddPDF, 20);
        viewIdMap.put(R.id.cardViewEdt, 21);
        viewIdMap.put(R.id.layoutDataSpecial, 22);
        viewIdMap.put(R.id.cardViewImage, 23);
        viewIdMap.put(R.id.imvFileSend, 24);
        viewIdMap.put(R.id.cardViewPDF, 25);
        viewIdMap.put(R.id.progressBarIndeterminate, 26);
        viewIdMap.put(R.id.btnRemoveFile, 27);
        viewIdMap.put(R.id.btnDeleteAll, 28);
        viewIdMap.put(R.id.edtChat, 29);
        viewIdMap.put(R.id.btnVoice, 30);
        viewIdMap.put(R.id.sendBtn, 31);
    }

    public ChatActivityBinding(View view)
    {
        // An array length of 32 holds indices 0 through 31.
        this(view, BindingInflater.mapViews(view, 32, null, viewIdMap));
    }

    // The views are collected once and then handed to the base binding.
    private ChatActivityBinding(View view, Object[] views)
    {
        // The argument order must match the base constructor. Each index picks the view registered
        // under that number, so views[29] is edtChat cast to EditText and views[31], sendBtn, is
        // cast to RelativeLayout.
        super(null, view, (LottieAnimationView) views[5], (ImageView) views[19], (ImageView) views[20], (ImageView) views[3], (ImageView) views[11], (ImageView) views[28], (ImageView) views[27], (ImageButton) views[30], (LinearLayout) views[21], (MaterialCardView) views[23], (MaterialCardView) views[25], (EditText) views[29], (ImageView) views[24], (FrameLayout) views[1], (LinearLayout) views[6], (LinearLayout) views[9], (ConstraintLayout) views[22], (LinearLayout) views[18], (LottieAnimationView) views[8], (RelativeLayout) views[0], (CircularProgressIndicator) views[26], (RecyclerView) views[13], (RecyclerView) views[10], (RecyclerView) views[14], (RelativeLayout) views[31], (NestedScrollView) views[12], (TextView) views[7], (LinearLayout) views[15]);

        // The steps run in order: clear the root's tag, attach the root view, then init, which
        // asks for the first rebind.
        rootLayout.setTag(null);
        attachRoot(view);
        init();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // After this, hasPendingBindings returns false until something sets a flag again.
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public final void init()
    {
        synchronized (this)
        {
            // The flag is set under the lock before requestRebind is called, so a pending check
            // made during the rebind sees it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
