package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

class DisplayFeatureFilter : Function1<SidecarDisplayFeature, Boolean> {

    // A fold is accepted only when its bounds have zero width or height
    override fun invoke(feature: SidecarDisplayFeature): Boolean {
        // Every non-fold feature type passes unconditionally.
        return feature.type != SidecarDisplayFeature.TYPE_FOLD || feature.rect.width() == 0 ||
            feature.rect.height() == 0
    }

    companion object {
        /**
         * A single shared instance is enough because the filter holds no state.
         */
        val FILTER = DisplayFeatureFilter()
    }
}
