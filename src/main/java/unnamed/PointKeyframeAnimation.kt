package unnamed

/** Animates a point between keyframes (kind 1: the keyframes hold points). */
class PointKeyframeAnimation(keyframes: List<*>, @JvmField val kind: Int) : KeyframeAnimation(keyframes)
