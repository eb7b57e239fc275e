package unnamed

/** The load status of a native-ad slot: null until set, "error" once a load has failed. */
class AdStatusHolder {
    var value: String? = null

    fun setStatus(status: String) {
        value = status
    }
}
