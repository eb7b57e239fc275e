/*
 * Keeps a display feature unless its bounds have zero width and zero height.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

object NonEmptyRectFilter : (SidecarDisplayFeature) -> Boolean {
    override fun invoke(feature: SidecarDisplayFeature): Boolean =
        feature.rect.width() != 0 || feature.rect.height() != 0

}
