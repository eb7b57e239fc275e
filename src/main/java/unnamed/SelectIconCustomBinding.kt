package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of bottom_sheet_select_icon_custom.xml: the custom prompt icon grid over a tappable background. */
class SelectIconCustomBinding(private val rootView: View) : ViewBinding {
    @JvmField val layoutView: View = rootView.findViewById(R.id.layoutView)
    @JvmField val iconList: androidx.recyclerview.widget.RecyclerView = rootView.findViewById(R.id.iconList)
    @JvmField val btnChoose: android.widget.TextView = rootView.findViewById(R.id.btnChoose)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SelectIconCustomBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.bottom_sheet_select_icon_custom, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): SelectIconCustomBinding = SelectIconCustomBinding(view)
    }
}
