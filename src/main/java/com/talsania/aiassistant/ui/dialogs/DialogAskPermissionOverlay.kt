/*
 * Shows a permission prompt over a silent looping raw video, records the first time it is shown,
 * and wires taps on the background and the accept button. The video player is configured before
 * preparation starts, so volume and prepared listener are set before playback can begin. A stored
 * preference flag ensures the first-open analytics event is logged once per preferences store.
 * Both taps go to OverlayDismissCallback instances, told apart by index.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.Analytics
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.DialogAskPermissionOverlayBinding
import unnamed.OverlayDismissCallback
import unnamed.VideoPreparedListener
import unnamed.ViewUtils2
import unnamed.preferences

class DialogAskPermissionOverlay :
    BaseDialogFragment<BaseViewModel, DialogAskPermissionOverlayBinding>(BaseViewModel::class) {

    var onAcceptCallback: (() -> Unit)? = null
    var onDenyCallback: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder =
        BindingInflater.inflate(inflater, R.layout.dialog_ask_permission_overlay, null, false, null) as DialogAskPermissionOverlayBinding

    override fun setupViews() {
        val overlayBinding = binding!!
        overlayBinding.videoView.apply {
            setRawData(R.raw.vid_overlay)
            setLooping(true)
            // mediaPlayer may be null; each safe call then does nothing, so volume, listener and
            // preparation are all skipped.
            mediaPlayer?.setVolume(0f, 0f)
            mediaPlayer?.setOnPreparedListener(VideoPreparedListener(overlayBinding, 0))
            mediaPlayer?.prepareAsync()
        }
        // Defaults to false, so on the first showing the flag is written as true and the event
        // fires; later showings find true and skip both steps.
        val hasTrackingAskPermission = diComponent.prefsManager.preferences
            .getBoolean("key_tracking_ask_permission_first", false)
        if (hasTrackingAskPermission.not()) {
            diComponent.prefsManager.preferences.edit {
                putBoolean("key_tracking_ask_permission_first", true)
            }
            Analytics.logEvent("adr_first_open_permission")
        }
        with(binding!!) {
            // Index 0 is the background layout and index 1 the accept button; both use the same
            // callback type.
            ViewUtils2.onSingleClick(mainLayout, OverlayDismissCallback(this@DialogAskPermissionOverlay, 0))
            ViewUtils2.onSingleClick(btnAccept, OverlayDismissCallback(this@DialogAskPermissionOverlay, 1))
        }
    }
}
