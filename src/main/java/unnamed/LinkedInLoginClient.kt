package unnamed

/** LinkedIn login state for the sign-in screen; [kind] and [flag] are kept as the caller passes them. */
class LinkedInLoginClient(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    lateinit var linkedInObserver: LoginResultObserver
}
