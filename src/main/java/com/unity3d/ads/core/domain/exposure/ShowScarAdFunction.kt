/*
 * Ignores its parameters and returns Unit immediately, doing no work.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction

internal object ShowScarAdFunction : ExposedFunction {
    override suspend fun invoke(parameters: Array<Any?>) {
        return
    }
}
