package com.google.firebase

/**
 * Stand-in for Firebase's Kotlin entry object `Firebase` (Firebase is not served): the receiver of
 * the `Firebase.auth` extension.
 */
object Firebase
