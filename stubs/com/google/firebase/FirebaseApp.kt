package com.google.firebase

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Firebase's FirebaseApp (Firebase is not served): only what Firebase Sessions' start-up
 * touches (TaskSuspendLambda kind 10). It is never deleted, and listeners are only kept.
 */
class FirebaseApp {
    val lifecycleListeners = CopyOnWriteArrayList<Any>()

    fun checkNotDeleted() {}
}
