/*
 * Runs Storage.read for one storage type, suspending until the callback wrapper resumes the
 * continuation with the result.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

internal object ReadStorageFunction : ExposedFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(parameters: Array<Any?>): Any {
        // Only the first element is used, and it must be a string.
        val (storageType) = parameters
        return suspendCoroutine { continuation ->
            Storage.read(storageType as String, ContinuationFromCallback(continuation))
        }
    }
}
