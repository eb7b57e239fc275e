// Stand-in for androidx.privacysandbox.ads' MeasurementManager (not served), under the obfuscated
// name the project's measurement code uses: no attribution API here, so registering a source does
// nothing. Only the members called.
package unnamed

import android.net.Uri
import android.view.InputEvent

open class cq2 {
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {}
}
