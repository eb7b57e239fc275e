package unnamed

/** A LinkedIn profile fetched with an authorization code; token is the email request's result. */
class LinkedInCredential(val profile: CredentialResult?) {
    var token: Any? = null
}
