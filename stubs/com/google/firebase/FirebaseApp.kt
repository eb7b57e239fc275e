// Stand-in for Firebase's FirebaseApp (not served): one default app, only the members the code calls.
package com.google.firebase

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Firebase's FirebaseApp (Firebase is not served): only what Firebase Sessions' start-up
 * touches (TaskSuspendLambda kind 10). It is never deleted, and listeners are only kept.
 */
class FirebaseApp {
    val lifecycleListeners = CopyOnWriteArrayList<Any>()

    fun checkNotDeleted() {}

    /** The app's name; the stand-in is the default app. */
    val name: String = "[DEFAULT]"

    /** Checks the app was not deleted; it never is. */
    fun ensureAlive() {}

    /** The key prefixing this app's stored values: its name. */
    fun storageKey(): String = name
}
