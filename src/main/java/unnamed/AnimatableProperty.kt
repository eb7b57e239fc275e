package unnamed

/** An animatable value from its keyframes: static when it never changes. */
interface AnimatableProperty {
    fun createAnimation(): KeyframeAnimation

    fun getKeyframes(): List<*>

    fun isStatic(): Boolean
}
