package unnamed

/**
 * An observer that captures nothing. Kind 2 watches the user data on the sign-in screen and does
 * nothing with it.
 */
class SimpleCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
