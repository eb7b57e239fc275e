package unnamed

/** Holds the completer of a pending result; [cancelled] once that result is cancelled. */
class CompleterHolder(@JvmField val completer: Completer) {
    @Volatile
    @JvmField
    var cancelled: Boolean = false
}
