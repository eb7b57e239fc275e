package unnamed

/**
 * Settings for a JwtVerifier: the clock, the accepted clock skew in seconds, the key source, the
 * accepted issuers and audience.
 */
class JwtVerifierBuilder {
    @JvmField var clock: Clocks = Clocks.SYSTEM
    @JvmField var acceptableTimeSkewSeconds: Long = 0L
    @JvmField var publicKeys: KeySource? = null
    @JvmField var issuers: Collection<String>? = null
    @JvmField var audience: Collection<String>? = null
}
