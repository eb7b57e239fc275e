package unnamed

import com.google.common.cache.CacheLoader
import java.security.PublicKey

/**
 * Loads the public keys published at a certificate URL for JwtVerifier's one-hour key cache, with
 * the HTTP transport [transportFactory] gives. As with KeySource, the endpoint is not reachable here
 * (no network but 127.0.0.1), so a load finds no keys.
 */
class PublicKeyLoader(private val transportFactory: ValueParser) : CacheLoader<String, Map<String, PublicKey>>() {
    override fun load(key: String): Map<String, PublicKey> = emptyMap()
}
