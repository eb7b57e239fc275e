package unnamed

/** Keeps the current config snapshot and refreshes the settings under a key. */
interface ConfigRepository {
    var currentConfig: ConfigSnapshot?

    fun refresh(key: String, category: ConfigCategory)
}
