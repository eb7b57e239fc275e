// Stand-in for media3's RenderersFactory (obfuscated pb3; media3 not served): builds a player's
// renderers, each told its events through the given listeners on the handler.
package unnamed

import android.os.Handler

interface pb3 {
    fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: m41,
        audioRendererEventListener: m41,
        textRendererOutput: m41,
        metadataRendererOutput: m41
    ): Array<fr>
}
