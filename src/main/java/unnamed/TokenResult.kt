package unnamed

/** An installation auth token. */
class TokenResult(val token: String)
