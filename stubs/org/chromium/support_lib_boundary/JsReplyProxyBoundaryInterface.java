// Stand-in for the WebView support library boundary interface (org.chromium.support_lib_boundary),
// which is not served: the proxy a web message listener replies through.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
