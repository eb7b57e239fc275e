package unnamed

import android.view.View

/** Runs [action] on each tap of this view. */
fun View.tap(action: () -> Unit) = setOnClickListener { action() }

fun View.click(action: () -> Unit) = setOnClickListener { action() }

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within a second of the last one handled. */
fun View.clickWithDebounce(action: () -> Unit) = setOnSafeClickListener(1000L) { action() }
