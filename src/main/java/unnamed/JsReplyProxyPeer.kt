package unnamed

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** The app-side companion of a web message reply proxy. */
class JsReplyProxyPeer(@JvmField val boundary: JsReplyProxyBoundaryInterface)
