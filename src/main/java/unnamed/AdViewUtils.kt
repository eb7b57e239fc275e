package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

/** View visibility, keyboard and screen-start helpers the screens and hubs call statically. */
object AdViewUtils {
    @JvmStatic fun gone(view: View) = view.hide()
    @JvmStatic fun visible(view: View) = view.show()
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

    /** Starts [clazz]; [extras] fills the intent's extras bundle first. */
    @JvmStatic
    fun startActivity(context: Context, clazz: Class<*>, extras: Function1<Bundle, Any?>) =
        ActivityUtils.startActivityWithExtras(context, clazz, extras)

    @JvmStatic
    fun startActivityWithExtras(context: Context, clazz: Class<*>, extras: Function1<Bundle, Any?>) =
        ActivityUtils.startActivityWithExtras(context, clazz, extras)
}
