package unnamed

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** Makes the app-side peer of a WebView object: kind 2 makes a reply proxy's JsReplyProxyPeer. */
class PeerCallable(@JvmField val boundary: Any, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = JsReplyProxyPeer(boundary as JsReplyProxyBoundaryInterface)
}
