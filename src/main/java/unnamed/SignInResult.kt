package unnamed

/** What the Google sign-in helper returns: the signed-in account, or null when sign-in gave none. */
class SignInResult(val data: Account?) {
    /** The account's ID token and Google user id, as the Google login request sends them. */
    class Account(val idToken: String, val googleUserId: String)
}
