package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

// Accepts only hinge and fold features.
val isSupportedFeature: SidecarDisplayFeature.() -> Boolean = {
    type == SidecarDisplayFeature.TYPE_HINGE
            || type == SidecarDisplayFeature.TYPE_FOLD
}
