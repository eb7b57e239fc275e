package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView

/** View binding of fragment_promts.xml: one category's prompts: a hint, the draggable grid and the fixed grid. */
class PromtsBinding(private val rootView: View) : ViewBinding {
    @JvmField val layoutInfo: TextView = rootView.findViewById(R.id.layoutInfo)
    @JvmField val rcvPrompt: DragDropSwipeRecyclerView = rootView.findViewById(R.id.rcvPrompt)
    @JvmField val rcvPromptNoChange: RecyclerView = rootView.findViewById(R.id.rcvPromptNoChange)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PromtsBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_promts, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): PromtsBinding = PromtsBinding(view)
    }
}
