package unnamed

/**
 * The host's callbacks, by kind: 0 is the navigator's empty-stack action, which finishes the
 * host's activity; 1 builds the lazily created value, the host's activity.
 */
class ContextHostLambda(val host: ContextHostBase, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> host.activity?.finish()
        else -> host.activity
    }
}
