package unnamed

import android.content.Context

/** Keeps the auth token, beside the cache manager's data. */
class AuthTokenRepository(val context: Context, val cache: Any?) {
    var token: String? = null
}
