/*
 * Shows a dialog whose text view types out the given text and passes each write status it reports
 * on to the listener given to the constructor. A tap on layoutMain closes it.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment

import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.DialogInstructChatSpecialBinding
import unnamed.WriteStatusListener
import unnamed.ViewUtils2

class DialogInstructChatSpecial(private val textShow : String , private val writeStatusListener: WriteStatusListener) : BaseDialogFragment<BaseViewModel, DialogInstructChatSpecialBinding>(BaseViewModel::class) {

    override fun setupViews() {
        binding.apply {
            // The text comes from the constructor, so it has to be known when the dialog is
            // created.
            tvInstruct.animateText(textShow)
            // Each status from tvInstruct is handed straight to writeStatusListener; nothing here
            // filters or stores it.
            tvInstruct.setWriteStatusListener({ status ->
                writeStatusListener.onStatusChange(status)
            })
           // Closes the dialog whether or not the text has finished typing, since no status is
           // checked.
           ViewUtils2.setClickListener(layoutMain) {
               dismiss()
           }
        }
    }
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): BindingHolder {
        return BindingInflater.inflateInternal(
            layoutInflater,
            R.layout.dialog_instruct_chat_spicial,
            null,
            false,
            null
        ) as DialogInstructChatSpecialBinding
    }




    /** Told as the instruction text types and, two seconds after it ends, that typing finished. */
    lateinit var typeWriterListener: unnamed.TypeWriterListener
}
