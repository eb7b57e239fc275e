package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ResMessageNew
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Overlay that opens a chat with optional prefilled text and image. Sending needs either non-empty
 * text or a non-null bitmap, and it hands back only the trimmed text.
 */
class ChatServerSheet(
    context: Context,
    bitmap: Bitmap?,
    text: String,
    private val promptId: String,
    private val onSubmit: (String) -> Unit,
) : OverlayWindow(context) {

    override fun getLayoutId(): Int = R.layout.bottom_sheet_chat_server

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Routes dismissal through detach so the slide-out animation plays; returning true marks the
     * dismissal as handled here.
     */
    override fun isDismissable(): Boolean {
        detach()
        return true
    }

    override fun isDraggable(): Boolean {
        return true
    }

    /** Its text box takes the keyboard's input. */
    override fun isFocusable(): Boolean = true

    private val adapter = ChatMessageAdapter(
        false,
        ReAskMessageCallback(this, context)
    )

    private val binding = BannerViewHolder.bind(contentView)
    private val layoutManager = LinearLayoutManager(context)

    // Scoped to the host activity, so this sheet shares chat state with the activity rather
    // than owning its own; opened from the floating assistant (no activity) it owns one.
    val viewModel by lazy { getHostActivity()?.let { ViewModelProvider(it)[ChatViewModel::class.java] } ?: ChatViewModel() }

    init {

        // Stacks items from the bottom so a short conversation sits next to the input, like a
        // chat.
        layoutManager.stackFromEnd = true
        binding.rcvContainer.layoutManager = layoutManager
        binding.rcvContainer.adapter = adapter

        viewModel.pendingEventsView.observe(lifecycleRegistry) {
        }

        viewModel.pendingEventsView.observe(lifecycleRegistry) {
            binding.typingLayout.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.resultsView.observe(lifecycleRegistry) {
        }
        ViewUtils2.setClickListener(binding.layoutBack) { detach() }
        ViewUtils2.setClickListener(binding.layoutView) {
            detach()
        }

        // The block is always sent; a new answer is only requested when there is text.
        viewModel.sendTextBlock(text, bitmap)
        if (text.isNotEmpty()) {
            viewModel.regenerate(text, promptId)
        }

        // Posted to the main thread, so it runs after the constructor returns and the items above
        // have been added.
        CoroutineScope(Dispatchers.Main).launch {
            binding.rcvContainer.scrollToPosition(adapter.itemCount - 1)
        }

        getHostActivity()?.let { host ->
            host.getViewModel().liveData.observe(lifecycleRegistry) { host.showRewardAdsBottomSheet() }
        }

        // The attachment row shows the picture sent with the question.
        binding.imvFileSend.setImageBitmap(bitmap)
        ViewUtils2.show(binding.layoutDataSpecial)
        ViewUtils2.setClickListener(binding.btnRemoveFile) {
            binding.imvFileSend.setImageResource(0)
            ViewUtils2.hide(binding.layoutDataSpecial)
        }
        ViewUtils2.setClickListener(binding.btnDeleteAll) {
            binding.edtChat.setText("")
        }
        binding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ViewUtils2.hide(binding.btnDeleteAll)
                } else {
                    ViewUtils2.show(binding.btnDeleteAll)
                }
            }
        })
        ViewUtils2.setClickListener(binding.sendBtn) {
            if (binding.edtChat.text.isNullOrEmpty() && bitmap == null) {
                return@setClickListener
            } else {
                // With only an image attached, this submits an empty string.
                onSubmit(binding.edtChat.text?.trim().toString())
                detach()
            }
        }
    }

    override fun attach() {
        super.attach()
        // The chat session's messages, the block asked about and its answers, fill the list, whose
        // end (the newest answer) is then scrolled into view (BranchingSuspendLambda site 2).
        getCoroutineScope().launch {
            AppComponent.getInstance().chatSession.groupMessages.collect {
                adapter.submitData(it)
                CoroutineLauncher.launch(getCoroutineScope(), null, BranchingSuspendLambda(binding, null, 2), 3)
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.root.rootView.height
            // For example, a 2000 px root with the visible frame ending at 1200 gives 800 px,
            // above the 300 px threshold, so the keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom
            // Keep the latest message in view while the keyboard is open
            if (keypadHeight > screenHeight * 0.15) {
                binding.rcvContainer.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    override fun detach() {
        // The container is hidden at once, but the real detach waits until the 300 ms slide down
        // by the sheet's own height finishes.
        ViewUtils2.hide(rootContainer)
        ObjectAnimator.ofFloat(
            binding.root,
            "translationY",
            0f,
            binding.root.height.toFloat()
        ).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super@ChatServerSheet.detach()
                }
            })
        }.start()
    }

    /** The activity that opened the sheet (its context); null when the floating assistant opened it. */
    fun getHostActivity(): BaseActivity<*, *>? = context as? BaseActivity<*, *>

    companion object {
        /**
         * The collector of the chat session's messages for [fragment] (BranchingSuspendLambda
         * site 1): each new list goes to the fragment's message list.
         */
        operator fun invoke(fragment: MessagesFragment): FlowCollector<List<ResMessageNew.Message>> =
            FlowCollector { fragment.adapterMessage.submitData(it) }
    }
}
