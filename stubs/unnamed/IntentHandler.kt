// Stand-in for Firebase's intent service (Firebase is not served), as DispatchRunnable4 kind 6 names it:
// it is handed each intent to handle; the stand-in handles none.
package unnamed

import android.content.Intent

open class IntentHandler {
    open fun handleIntent(intent: Intent) {}
}
