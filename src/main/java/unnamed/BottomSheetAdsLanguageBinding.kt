package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of bottom_sheet_ads_language.xml: the language sheet with its native ad frame and next button. */
class BottomSheetAdsLanguageBinding(private val rootView: View) : ViewBinding {
    @JvmField val btnNext2: android.widget.TextView = rootView.findViewById(R.id.btnNext2)
    @JvmField val adContainer: android.widget.FrameLayout = rootView.findViewById(R.id.adContainer)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BottomSheetAdsLanguageBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.bottom_sheet_ads_language, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): BottomSheetAdsLanguageBinding = BottomSheetAdsLanguageBinding(view)
    }
}
