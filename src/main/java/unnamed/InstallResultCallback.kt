package unnamed

/** Told the profile installer's result code, with the error or data that goes with it. */
interface InstallResultCallback {
    fun onResultReceived(status: Int, format: Any?)
}
