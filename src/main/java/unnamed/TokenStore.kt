package unnamed

/** Keeps the access token of a basic login: requests from then on carry it (AuthInterceptor). */
object TokenStore {
    @JvmStatic
    fun saveAccessToken(token: String?) {
        AuthInterceptor.setToken(token ?: "")
    }
}
