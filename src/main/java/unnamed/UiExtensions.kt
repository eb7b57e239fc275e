package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

/** View and navigation helpers that the chat screen calls as UiExtensions.x(...). */
object UiExtensions {
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun visible(view: View) = view.visible()
    @JvmStatic fun invisible(view: View) = view.invisible()
    /** Starts [clazz], letting [extras] fill the intent's extras first; from a context that is no activity (the floating views') in a new task. */
    @JvmStatic fun openActivity(context: Context, clazz: Class<*>, extras: Function1<Bundle, Any?>) =
        if (context is Activity) ActivityUtils.startActivityWithExtras(context, clazz, extras)
        else context.startActivity(Intent(context, clazz).putExtras(Bundle().also { extras(it) }).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
