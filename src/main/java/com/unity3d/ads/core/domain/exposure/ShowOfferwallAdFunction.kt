/*
 * Accepts any parameters and returns Unit at once, without reading them.
 */
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction

internal object ShowOfferwallAdFunction: ExposedFunction {
    override suspend fun invoke(parameters: Array<Any?>) {
        return
    }
}
