package unnamed

/** The floating view's settings. */
object FloatingPreferences {
    private val current = Settings()

    fun settings(): Settings = current

    /** isMinimized is true while the floating view is shown small. */
    class Settings {
        var isMinimized: Boolean = false
    }
}
