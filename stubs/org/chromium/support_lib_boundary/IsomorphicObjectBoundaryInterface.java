// Stand-in for the WebView support library boundary interface (org.chromium.support_lib_boundary),
// which is not served: an object that keeps one companion ("peer") made on first request.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
