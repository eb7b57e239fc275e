// Stand-in for the WebView support library boundary interface (org.chromium.support_lib_boundary),
// which is not served: one port of a message channel (no member is called).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
