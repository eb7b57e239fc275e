package unnamed

/** What SwitchedInitializer branch 7 hands out: a fresh holder per call, empty until set. */
class InstanceHolder {
    var instance: Any? = null
}
