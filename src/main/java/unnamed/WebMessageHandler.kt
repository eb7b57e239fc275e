package unnamed

import android.net.Uri
import android.webkit.WebView

/** Told each message a page posts to the app. */
fun interface WebMessageHandler {
    fun onPostMessage(view: WebView, message: WebMessageData, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JsReplyProxyPeer?)
}
