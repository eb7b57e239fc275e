package unnamed

import android.graphics.Rect

/** Told the area the user circled on the screen. */
typealias CirclingCallback = (Rect) -> Unit
