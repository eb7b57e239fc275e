package unnamed

/** The steps a login goes through; START is emitted first. */
enum class LoginProvider {
    START,
}
