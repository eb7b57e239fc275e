/*
 * Runs Storage.getKeys for keys of a storage type under a prefix, suspending until the callback
 * wrapper resumes the continuation with the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object GetKeysStorageFunction : ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(parameters: Array<Any?>): Any {
        // Type and prefix must be strings and flatten a non-null Boolean, or the cast throws;
        // fewer than three elements throws.
        val (storageType, keyPrefix, flatten) = parameters
        return suspendCoroutine { continuation ->
            Storage.getKeys(storageType as String, keyPrefix as String, flatten as Boolean, ContinuationFromCallback(continuation))
        }
    }
}
