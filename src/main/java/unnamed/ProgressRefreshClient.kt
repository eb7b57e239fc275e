package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shows the refresh indicator while the page is still loading.
 */
public class ProgressRefreshClient(@JvmField val swipeRefreshLayout: SwipeRefreshLayout) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        // The indicator stays on below 100 and clears at 100, which also stops a pull-to-refresh
        // spinner once the page finishes.
        swipeRefreshLayout.isRefreshing = if(newProgress < 100) true else false
    }


}
