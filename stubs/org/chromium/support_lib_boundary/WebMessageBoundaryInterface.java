// Stand-in for the WebView support library boundary interface (org.chromium.support_lib_boundary),
// which is not served: a posted web message, its string data, payload and ports.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
