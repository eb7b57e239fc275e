package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_report_content_gpt.xml: report reasons, an optional message, cancel and report. */
class ReportContentGptBinding(private val rootView: View) : ViewBinding {
    @JvmField val radioGroup: RadioGroup = rootView.findViewById(R.id.radioGroup)
    @JvmField val edtMessage: EditText = rootView.findViewById(R.id.edtMessage)
    @JvmField val btnCancel: TextView = rootView.findViewById(R.id.btnCancel)
    @JvmField val btnReport: TextView = rootView.findViewById(R.id.btnReport)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReportContentGptBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_report_content_gpt, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ReportContentGptBinding = ReportContentGptBinding(view)
    }
}
