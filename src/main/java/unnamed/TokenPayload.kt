package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A JWT's payload (claims), read from its second base64url part by Gson: m gives the issuer, j the
 * audience as a collection ("aud" may be one string or an array), k the expiry and l the issue time,
 * both in seconds. sub is the subject (the account id).
 */
class TokenPayload {
    @SerializedName("iss")
    private var issuer: String? = null

    @SerializedName("aud")
    private var audience: Any? = null

    @SerializedName("exp")
    private var expirationTimeSeconds: Long? = null

    @SerializedName("iat")
    private var issuedAtTimeSeconds: Long? = null

    @SerializedName("sub")
    private var subject: String? = null

    fun m(): String? = issuer

    fun j(): Collection<String> =
        when (val aud = audience) {
            is String -> listOf(aud)
            is Collection<*> -> aud.map { it.toString() }
            else -> emptyList()
        }

    fun k(): Long? = expirationTimeSeconds

    fun l(): Long? = issuedAtTimeSeconds
}
