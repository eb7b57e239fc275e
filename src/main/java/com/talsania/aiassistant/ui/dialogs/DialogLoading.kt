/*
 * Shows a dialog made only from the dialog_loading layout. It wires no listeners or buttons of its
 * own, so it has no in-code way to close itself.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment

import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.DialogLoadingBinding

class DialogLoading :
    BaseDialogFragment<BaseViewModel, DialogLoadingBinding>(BaseViewModel::class) {
    /**
     * Nothing to set up: the layout is shown as inflated.
     */
    override fun setupViews() {
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): BindingHolder {
        return BindingInflater.inflateInternal(
            layoutInflater,
            R.layout.dialog_loading,
            null,
            false,
            null
        ) as DialogLoadingBinding
    }

}
