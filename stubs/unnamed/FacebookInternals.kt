// Stand-in for Facebook SDK internals that DispatchRunnable4 calls and Kotlin can't reach (facebook-core's
// MetadataViewObserver is internal; LoginButton's tooltip-after-settings lambdas are private): the metadata
// observer's per-view step and the login button's two tooltip steps; they do nothing here.
package unnamed

import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton

class MetadataViewObserver {
    companion object {
        @JvmStatic
        fun a(view: android.view.View, observer: MetadataViewObserver) {}
    }
}

object LoginButtonTasks {
    @JvmStatic
    fun b(button: LoginButton, settings: FetchedAppSettings?) {}

    @JvmStatic
    fun c(appId: String, button: LoginButton) {}
}
