// Stand-in for Unity Ads' ContinuationFromCallback (SDK not served): the callback that the
// storage calls answer through; it resumes the waiting coroutine with the answer.
package com.unity3d.ads.core.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationFromCallback(private val continuation: Continuation<Any>) {
    fun invoke(vararg params: Any?) {
        continuation.resume(params.toList())
    }
}
