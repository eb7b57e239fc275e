/*
 * Function object that returns the window layout component from the window extensions. It returns
 * null when WindowClassChecks has no class loader, when any of the four class checks fails (run in
 * the order 3, 1, 2, 0 and stopping at the first failure), or when the extensions throw
 * UnsupportedOperationException.
 */
package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent

object WindowLayoutComponentProvider : () -> WindowLayoutComponent?  {
    override  fun invoke(): WindowLayoutComponent? {
        val classLoader = WindowClassChecks::class.java.classLoader ?: return null
        return if (WindowClassChecks.c(ClassCheck(classLoader, 3)) && WindowClassChecks.c(ClassCheck(classLoader, 1)) && WindowClassChecks.c(ClassCheck(classLoader, 2)) && WindowClassChecks.c(ClassCheck(classLoader, 0))) {
            try {
                WindowExtensionsProvider.getWindowExtensions().windowLayoutComponent
            } catch (e: UnsupportedOperationException) {
                null
            }
        } else null
    }
}
