package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_setting_app.xml: the settings rows, sign-in row, version and a banner frame. */
class SettingAppBinding(private val rootView: View) : ViewBinding {
    @JvmField val btnBack: android.widget.ImageView = rootView.findViewById(R.id.btnBack)
    @JvmField val btnLanguage: android.widget.LinearLayout = rootView.findViewById(R.id.btnLanguage)
    @JvmField val settingLanguageName: android.widget.TextView = rootView.findViewById(R.id.settingLanguageName)
    @JvmField val btnPremium: android.widget.LinearLayout = rootView.findViewById(R.id.btnPremium)
    @JvmField val btnShareApp: android.widget.LinearLayout = rootView.findViewById(R.id.btnShareApp)
    @JvmField val btnPrivacy: android.widget.LinearLayout = rootView.findViewById(R.id.btnPrivacy)
    @JvmField val btnTerm: android.widget.LinearLayout = rootView.findViewById(R.id.btnTerm)
    @JvmField val btnRate: android.widget.LinearLayout = rootView.findViewById(R.id.btnRate)
    @JvmField val btnVersion: android.widget.LinearLayout = rootView.findViewById(R.id.btnVersion)
    @JvmField val versionText: android.widget.TextView = rootView.findViewById(R.id.versionText)
    @JvmField val btnLogin: android.widget.LinearLayout = rootView.findViewById(R.id.btnLogin)
    @JvmField val layoutLogin: android.widget.LinearLayout = rootView.findViewById(R.id.layoutLogin)
    @JvmField val authText: android.widget.TextView = rootView.findViewById(R.id.authText)
    @JvmField val layoutAds: android.widget.FrameLayout = rootView.findViewById(R.id.layoutAds)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SettingAppBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_setting_app, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): SettingAppBinding = SettingAppBinding(view)
    }
}
