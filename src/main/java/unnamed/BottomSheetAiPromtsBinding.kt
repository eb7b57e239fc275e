package unnamed

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of bottom_sheet_ai_promts.xml: the prompt list, its close and edit buttons, the dimmed root. */
class BottomSheetAiPromtsBinding(private val rootView: View) : ViewBinding {
    @JvmField val viewRoot: View = rootView.findViewById(R.id.viewRoot)
    @JvmField val close: Button = rootView.findViewById(R.id.close)
    @JvmField val btnGoToEdit: Button = rootView.findViewById(R.id.btnGoToEdit)
    @JvmField val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BottomSheetAiPromtsBinding = BottomSheetAiPromtsBinding(view)
    }
}
