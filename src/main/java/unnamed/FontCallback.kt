package unnamed

import android.graphics.Typeface

/** Told when a requested font has been loaded (null when it failed). */
fun interface FontCallback {
    fun onFontRetrieved(typeface: Typeface?)
}
