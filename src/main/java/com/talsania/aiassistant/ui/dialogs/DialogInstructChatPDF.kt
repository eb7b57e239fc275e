/*
 * Plays a muted, looping instruction video in a dialog with three buttons that all close it. Only
 * btnGoToInApp also runs onDismissCallback, then clears it so it runs at most once. onDismiss
 * frees the video's media player whichever way the dialog was closed.
 */
package com.talsania.aiassistant.ui.dialogs

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment


import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.DialogInstructChatPdfBinding
import unnamed.VideoPreparedListener
import unnamed.ViewUtils2

class DialogInstructChatPDF :
    BaseDialogFragment<BaseViewModel, DialogInstructChatPdfBinding>(BaseViewModel::class) {
    /**
     * Set by the caller; while it is null, btnGoToInApp only closes the dialog.
     */
    var onDismissCallback: Function0<Unit>? = null

    override fun setupViews() {
        binding.apply {
            video.setRawData(R.raw.vid_chat_with_pdf)
            video.setLooping(true)
            // The intro video plays muted
            video.mediaPlayer?.setVolume(0.0f, 0.0f)
            // The listener is registered before prepareAsync, so the prepared event, which arrives
            // later, cannot be missed.
            val preparedListener = VideoPreparedListener(binding, 1)
            video.mediaPlayer?.setOnPreparedListener(preparedListener)
            video.mediaPlayer?.prepareAsync()

            ViewUtils2.setClickListener(btnBack) {
                dismiss()
            }
            ViewUtils2.setClickListener(btnDismiss) {
                dismiss()
            }
            ViewUtils2.setClickListener(btnGoToInApp) {
                dismiss()
                // The callback runs after dismiss is requested and is then cleared, so a second
                // tap cannot run it again.
                onDismissCallback?.invoke()
                onDismissCallback = null
            }

        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): BindingHolder {
        return BindingInflater.inflateInternal(
            layoutInflater,
            R.layout.dialog_instruct_chat_pdf,
            null,
            false,
            null
        ) as DialogInstructChatPdfBinding
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.apply {
            // The player is reset, released and nulled, so every later ?. call on mediaPlayer is
            // skipped instead of reaching a released player.
            video.mediaPlayer?.reset()
            video.mediaPlayer?.release()
            video.mediaPlayer = null
        }

    }
}
