package unnamed

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Access-token state and helpers. No server route for the token, nor for resending a pending
 * request, is named anywhere in the app, so those two calls report failure: they log it and
 * return false without sending anything.
 */
object AppUtils {
    /** The last access token received. */
    @JvmStatic var accessToken: String? = null

    /** Token retries made so far, shared by all calls (TaggedHolder allows four). */
    @JvmStatic var tokenRetryCount = 0

    @JvmStatic
    fun logEvent(name: String) = Analytics.logEvent(name)

    /** Throws CancellationException when [context]'s job is cancelled. */
    @JvmStatic
    fun checkActive(context: CoroutineContext) = context.ensureActive()

    /** Asks for a new access token, then resends [pending]; with no token endpoint it fails. */
    @JvmStatic
    fun requestAccessToken(context: Context, pending: TaggedHolder?): Boolean {
        Log.w("AppUtils", "requestAccessToken: no access-token endpoint; request not sent")
        return false
    }

    /** Resends a request held back for a token; with no endpoint for it, it fails. */
    @JvmStatic
    fun sendPendingRequest(context: Context, request: JsonObject): Boolean {
        Log.w("AppUtils", "sendPendingRequest: no endpoint for the pending request; not sent")
        return false
    }
}
