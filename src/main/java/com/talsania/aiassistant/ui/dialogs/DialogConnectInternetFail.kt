/*
 * Tells the user that connecting to the internet failed. It closes on the close button or on a tap
 * on layoutMain.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.BaseViewModel
import unnamed.DialogConnectInternetFailBinding
import unnamed.tap

class DialogConnectInternetFail :
    BaseDialogFragment<BaseViewModel, DialogConnectInternetFailBinding>(BaseViewModel::class) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogConnectInternetFailBinding {
        return DialogConnectInternetFailBinding.inflate(inflater)
    }

    override fun setupViews() {
        binding.apply {
            btnClose.tap { dismiss() }
            layoutMain.tap {
                dismiss()
            }

            // The popup gets a handler that does nothing, so a tap on it is taken by the popup
            // rather than dismissing as layoutMain does.
            layoutPopup.tap { }
        }
    }


}
