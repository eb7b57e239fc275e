package unnamed

import java.io.Serializable

/** A failed LinkedIn reply (its status and message), returned as the "errorInfo" extra. */
data class AuthErrorInfo(val status: String, val message: String) : Serializable
