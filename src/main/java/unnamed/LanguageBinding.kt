package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_language.xml: language list, back/save/accept buttons, loader and ad frame */
class LanguageBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val btnSave: TextView,
    val btnAccept2: ImageButton,
    val rvLanguage: RecyclerView,
    val loading: CircularProgressIndicator,
    val layoutAds: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
    /** The language list under its other name. */
    val rcvLanguage get() = rvLanguage

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LanguageBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_language, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): LanguageBinding = LanguageBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.btnSave),
            view.findViewById(R.id.btnAccept2),
            view.findViewById(R.id.rvLanguage),
            view.findViewById(R.id.loading),
            view.findViewById(R.id.layoutAds),
        )
    }
}
