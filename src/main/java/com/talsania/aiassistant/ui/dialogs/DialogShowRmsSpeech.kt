/*
 * Shows a speech animation dialog: setupViews starts the speech view in recording mode at zero
 * level, and dismiss resets its level and rotation after the base dismissal. The close button only
 * calls onCancelListener, so whether the dialog closes depends on that listener.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment

import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.SpeechBinding
import unnamed.click

class DialogShowRmsSpeech : BaseDialogFragment<BaseViewModel, SpeechBinding>(BaseViewModel::class) {

    /**
     * The reset runs after super.dismiss; any exception from the view is printed and swallowed so
     * the dismissal still completes.
     */
    override fun dismiss() {
        super.dismiss()
        try {
            binding?.viewSpeech?.let {
                it.speechRms = 0f
                it.rotationAngle = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder {
        return BindingInflater.inflate(inflater, R.layout.dialog_show_rms_speech, null, false, null) as SpeechBinding
    }

    override fun setupViews() {
        binding?.viewSpeech?.let {
            it.currentRms = 0f
            it.isRecording = true
            it.rotationAngle = 1
            it.setCenterImage()
        }

        binding?.btnClose?.click {
            onCancelListener?.invoke()
        }
    }
}
