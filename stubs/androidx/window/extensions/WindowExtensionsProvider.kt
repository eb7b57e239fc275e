// Stand-in for the window extensions' provider (androidx.window.extensions is not served; a
// device's vendor library gives it): no device extensions here, so asking for them fails.
package androidx.window.extensions

import androidx.window.extensions.layout.WindowLayoutComponent

interface WindowExtensions {
    val windowLayoutComponent: WindowLayoutComponent?
}

object WindowExtensionsProvider {
    @JvmStatic
    fun getWindowExtensions(): WindowExtensions =
        throw UnsupportedOperationException("No window extensions on this device")
}
