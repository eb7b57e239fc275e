package unnamed

/** A failed third-party login: a code (empty when there is none) and the message. */
class LoginError(val code: String, val message: String)

/** What a third-party login reports its failure to. */
fun interface LoginErrorListener {
    fun onError(error: LoginError)
}
