package unnamed

/** A renderer's capabilities for a format, packed into one int (each support level has its own bits). */
object RendererCapabilitiesUtil {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAccelerationSupport: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareAccelerationSupport
}
