package unnamed

/** An animation running through [keyframes]. */
abstract class KeyframeAnimation(@JvmField val keyframes: List<*>)
