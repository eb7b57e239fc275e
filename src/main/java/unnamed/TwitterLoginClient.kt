package unnamed

/** Twitter login state for the sign-in screen: only its lifecycle observer. */
class TwitterLoginClient {
    lateinit var twitterObserver: LoginResultObserver
}
