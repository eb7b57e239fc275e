package unnamed

/** One keyframe: the value at its start and at its end. */
class Keyframe(@JvmField val startValue: Any?, @JvmField val endValue: Any?) {
    /** A keyframe whose value does not change. */
    fun isStatic(): Boolean = startValue == endValue
}
