/*
 * Runs Storage.set to put a value under a key of a storage type, suspending until the callback
 * wrapper resumes with the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object SetStorageFunction: ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(parameters: Array<Any?>): Any {
        // The value is passed on uncast, so an element of any type, or null, reaches Storage.set.
        val (storageType, key, value) = parameters
        return suspendCoroutine { continuation ->
            Storage.set(storageType as String, key as String, value, ContinuationFromCallback(continuation))
        }
    }
}
