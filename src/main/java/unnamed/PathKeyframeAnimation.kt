package unnamed

/** Animates a point along the keyframes' path. */
class PathKeyframeAnimation(keyframes: List<*>) : KeyframeAnimation(keyframes)
