package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

/** View and navigation helpers that the chat screen calls as UiExtensions.x(...). */
object UiExtensions {
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun visible(view: View) = view.visible()
    @JvmStatic fun invisible(view: View) = view.invisible()
    /** Starts [clazz], letting [extras] fill the intent's extras first. */
    @JvmStatic fun openActivity(context: Context, clazz: Class<*>, extras: Function1<Bundle, Any?>) =
        ActivityUtils.startActivityWithExtras(context, clazz, extras)
}
