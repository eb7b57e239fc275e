package unnamed

/** Told whether a connection attempt succeeded, with its message. */
interface ConnectionResultListener {
    fun onConnectionResult(message: String, z: Boolean)
}
