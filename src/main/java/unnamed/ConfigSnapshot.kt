package unnamed

/** Config values as last fetched; settings.key names them. */
class ConfigSnapshot(val settings: Settings) {
    class Settings(val key: String)
}
