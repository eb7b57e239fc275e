package unnamed

/** Asked to show its dialog (CallbackWrapper shows the DialogHolder it wraps). */
interface InstallListener {
    fun showDialog()
}
