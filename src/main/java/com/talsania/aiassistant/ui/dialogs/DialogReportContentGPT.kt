package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.RadioCheckListener
import unnamed.ReportContentGptBinding
import unnamed.ViewUtils2

/**
 * Report dialog: root, cancel and report all close it.
 */
class DialogReportContentGPT : BaseDialogFragment<BaseViewModel, ReportContentGptBinding>(BaseViewModel::class) {
    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): BindingHolder {
        return BindingInflater.inflateInternal(
            inflater, R.layout.dialog_report_content_gpt, root, false, null
        ) as ReportContentGptBinding
    }

    override fun setupViews() {
        binding.apply {
            // A tap outside the content reaches root and closes the dialog, just like cancel.
            ViewUtils2.setOnClick(root) {
                dismiss()
            }
            ViewUtils2.setOnClick(btnCancel) {
                dismiss()
            }
            // Inside apply, this is the binding, so the listener gets the whole binding and not
            // the fragment.
            radioGroup.setOnCheckedChangeListener(RadioCheckListener(this))
            ViewUtils2.setOnClick(btnReport) {
                dismiss()
            }
        }
    }

    /** The report is on its way: the loading dialog shows until [onReportFinished]. */
    fun onReportStarted() = showLoading()

    fun onReportFinished() = hideLoading()
}
