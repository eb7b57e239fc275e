package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.BranchingSuspendLambda
import unnamed.CoroutineLauncher
import unnamed.RadioCheckListener
import unnamed.ReportContentGptBinding
import unnamed.ViewUtils2

/**
 * Report dialog: root and cancel close it; report shows the loading dialog, then closes it with
 * a success toast.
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
                CoroutineLauncher.launch(lifecycleScope, null, BranchingSuspendLambda(this@DialogReportContentGPT, null, 6), 3)
            }
        }
    }

    /** The report is on its way: the loading dialog shows until [onReportFinished]. */
    fun onReportStarted() = showLoading()

    fun onReportFinished() = hideLoading()
}
