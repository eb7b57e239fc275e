// Stand-ins for the window extensions' layout component and layout info (androidx.window.extensions
// is not served; a device's vendor library gives them). Only the members called.
package androidx.window.extensions.layout

import android.app.Activity
import java.util.function.Consumer

/** The device's window layout: its display features (none here). */
open class WindowLayoutInfo(val displayFeatures: List<Any> = emptyList())

/** The component that reports an activity's window layout to its listeners. */
interface WindowLayoutComponent {
    fun addWindowLayoutInfoListener(activity: Activity, consumer: Consumer<WindowLayoutInfo>)

    fun removeWindowLayoutInfoListener(consumer: Consumer<WindowLayoutInfo>)
}
