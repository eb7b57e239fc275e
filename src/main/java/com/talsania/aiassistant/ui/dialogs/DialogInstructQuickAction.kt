package com.talsania.aiassistant.ui.dialogs

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment

import unnamed.AcceptCallback
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.ChatClickHandler
import unnamed.CountdownTimerAdapter
import unnamed.DialogInstructQuickActionBinding
import unnamed.VideoPreparedListener
import unnamed.ViewUtils2

/**
 * Dialog with a looping, muted intro video. Its two buttons report the choice to quickActionHelper
 * as either onCancel or onEnable and close it; accepting also runs actionListener (the chat
 * screen's ask for the overlay permission). The close icon shown after the countdown closes it.
 */
class DialogInstructQuickAction :
    BaseDialogFragment<BaseViewModel, DialogInstructQuickActionBinding>(BaseViewModel::class) {

    var quickActionHelper: AcceptCallback? = null
    var actionListener: ChatClickHandler? = null
    var autoStarted = false


    override fun setupViews() {
        binding.apply {
            video.setRawData(R.raw.vid_instruct_quick_action)
            video.setLooping(true)
            // The intro video plays muted
            video.mediaPlayer?.setVolume(0.0f, 0.0f)
            val preparedListener = VideoPreparedListener(binding, 2)
            video.mediaPlayer?.setOnPreparedListener(preparedListener)
            // The prepared listener is registered before prepareAsync, so the prepared event
            // cannot arrive unhandled.
            video.mediaPlayer?.prepareAsync()
            CountdownTimerAdapter(this@DialogInstructQuickAction, 0).start()

            ViewUtils2.setClickListener(btnDismiss) {
                // The helper is cleared after each call, so only the first button pressed reports,
                // and only once.
                quickActionHelper?.onCancel()
                quickActionHelper = null
                dismiss()

            }
            ViewUtils2.setClickListener(btnGoToInApp) {
                quickActionHelper?.onEnable()
                quickActionHelper = null
                actionListener?.invoke()
                dismiss()
            }
            ViewUtils2.setClickListener(imvClose) { dismiss() }

        }
    }
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): BindingHolder {
        return BindingInflater.inflateInternal(
            layoutInflater,
            R.layout.dialog_instruct_quick_action,
            null,
            false,
            null
        ) as DialogInstructQuickActionBinding
    }



    /**
     * The player is released when the dialog closes. Nulling the field keeps the released player
     * from being reached through it again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.apply {
            video.mediaPlayer?.reset()
            video.mediaPlayer?.release()
            video.mediaPlayer = null
        }
        onDismissAction?.invoke()
    }

    /** Run once the dialog has closed (the chat screen's needs no follow-up: DismissAction 9). */
    var onDismissAction: (() -> Unit)? = null
}
