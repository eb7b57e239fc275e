package unnamed

import android.os.Build

/** The platform's SDK level, read by the player's event code. */
object PlatformInfo {
    @JvmField val sdkVersion: Int = Build.VERSION.SDK_INT
}
