package unnamed

/** The default value of every remote-config key, as registered when its delegate is bound. */
object RemoteKonfigRegistry {
    @JvmField
    val defaults = HashMap<String, Any>()
}
