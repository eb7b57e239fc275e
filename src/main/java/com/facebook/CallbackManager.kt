package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

/**
 * Acts as a delegate for onActivityResult calls.
 */
interface CallbackManager {
    /**
     * Call this from your activity's onActivityResult method.
     *
     * @param requestCode the request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode  the integer result code returned by the child activity through its setResult().
     * @param data        an Intent which has extras containing the results.
     *
     * @return true if the call was handled, false otherwise.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    /**
     *
     * This Class is used to create objects that implement the CallbackManager Interface
     */

    object Factory {
        /**
         * JvmStatic lets Java callers write CallbackManager.Factory.create() instead of going
         * through the object's INSTANCE field.
         */
        @JvmStatic
        fun create(): CallbackManager {
            // Every call builds a separate manager.
            return CallbackManagerImpl()
        }
    }

    /**
     * Data Class containing triplet of Request Code, Result Code and Activity Result Intent.
     */
    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)
}
