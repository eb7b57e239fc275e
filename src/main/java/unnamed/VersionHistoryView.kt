/*
 * Shows a dialog that replaces its message area with a web view and loads the version history
 * page. The view model is created lazily on first use with the dialog's coroutine scope. Each show
 * configures the web view and observes the model's URL so that every emitted value is loaded, then
 * launches the fetch of that URL in the model's scope.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.talsania.aiassistant.R
import kotlinx.coroutines.launch

class VersionHistoryView(context: Context) : BaseDialog(context = context) {
    val viewModel = LazyFactory.lazySynchronized { ScopedStateViewModel(getCoroutineScope()) }
    /**
     * Inflated with no parent; the layout's root must be a WebView, or the cast throws.
     */
    val binding = LegacyInsetsHelper(
        (LayoutInflater.from(context).inflate(R.layout.view_version_history, null, false)
            ?: throw NullPointerException("rootView")) as WebView
    )
    init {
        LazyFactory.lazySynchronized { ScopedStateViewModel(getCoroutineScope()) }
        setTitle(context.getString(R.string.title_version_history))
        setButtonMode(ButtonMode.CONFIRM_CANCEL)
        primaryButton.text = context.getString(R.string.text_open_in_browser)
        secondaryButton.text = context.getString(R.string.text_close)
        primaryAction = {
        }
        // Show the web view in place of the default message
        val params = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Hiding the message and clearing the container leaves the web view as the only content.
        messageView.visibility = View.GONE
        contentContainer.removeAllViews()
        contentContainer.addView(binding.root, params)
        contentContainer.visibility = View.VISIBLE
    }

    override fun onShow() {
        super.onShow()
        // Configuration runs on every show, before any URL is loaded.
        binding.root.configureWebView()
        (viewModel.value as ScopedStateViewModel).versionHistoryUrl.observe(lifecycleRegistry) { url ->
            binding.root.loadUrl(url as String)
        }
        val model = viewModel.value as ScopedStateViewModel
        model.scope.launch { model.getUpdateHistoryUrl() }
    }
}

/** The history page opens inside the dialog's web view, scripts on. */
private fun WebView.configureWebView() {
    settings.javaScriptEnabled = true
    webViewClient = WebViewClient()
}
