package unnamed

import android.os.Build

/** The device's platform. */
object DeviceUtil {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
