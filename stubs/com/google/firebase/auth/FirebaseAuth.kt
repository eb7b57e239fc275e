// Stand-in for Firebase Auth (not served): no user; sign-out does nothing.
package com.google.firebase.auth

import com.google.firebase.Firebase

/**
 * Stand-in for Firebase Authentication (not served): nobody is ever signed in to Firebase here, so
 * signing out has nothing to do.
 */
class FirebaseAuth {
    fun signOut() {}
}

private val sharedAuth = FirebaseAuth()

/** Stand-in for the `Firebase.auth` extension: the one FirebaseAuth. */
val Firebase.auth: FirebaseAuth get() = sharedAuth
