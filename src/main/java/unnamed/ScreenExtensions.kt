package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View

/** Runs [action] on a tap, ignoring taps within half a second of the last one handled. */
fun View.setOnSingleClickListener(action: () -> Unit) = setOnSafeClickListener(500L) { action() }

/** Runs [action] on a tap, ignoring taps within half a second of the last one handled. */
fun View.setOnSafeClick(action: () -> Any?) = setOnSafeClickListener(500L) { action() }

/** Runs [action] on a tap, ignoring taps within [interval] ms of the last one handled. */
fun View.setOnClickWithInterval(interval: Long, action: (View) -> Any?) = setOnSafeClickListener(interval) { action(it) }

/** Debug log under the tag "devtag", or under [tag] when one is given. */
fun logD(message: String) = Log.d("devtag", message)
fun logD(tag: String, message: String) = Log.d(tag, message)

/** Writes this string to the debug log. */
fun String.printLog() = Log.d("devtag", this)

/** Logs a named app event (Analytics only writes it to the log). */
fun adrEventLight(name: String) = Analytics.logEvent(name)

/** Starts [cls] from this activity. */
fun Activity.openActivity(cls: Class<*>) = startActivity(Intent(this, cls))

/** Stores one boolean. */
fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()
fun SharedPreferences.saveBooleans(key: String, value: Boolean) = putBoolean(key, value)
