package unnamed

/**
 * A parsed compact JWT: b is the header, c the payload, d the signature bytes and e the signed
 * content bytes (header and payload with the dot between them). h gives the payload.
 */
class SignedJwt(
    @JvmField val b: JwtHeader,
    @JvmField val c: TokenPayload,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) {
    fun h(): TokenPayload = c
}
