package unnamed

/** The navigation options a [LayoutInfo] carries: the target id and the four transition animations. */
class LayoutParamsBuilder {
    @JvmField var targetId: Int = 0
    @JvmField var enterAnim: Int = 0
    @JvmField var exitAnim: Int = 0
    @JvmField var popEnterAnim: Int = 0
    @JvmField var popExitAnim: Int = 0
}
