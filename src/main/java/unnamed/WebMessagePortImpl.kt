package unnamed

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/** One port of a web message channel, over the WebView's own port object. */
class WebMessagePortImpl {
    @JvmField
    var boundary: WebMessagePortBoundaryInterface? = null
}
