package unnamed

/** Told about what the profile installer found while installing. */
interface DiagnosticLogger {
    fun onProfileCompressed()
}
