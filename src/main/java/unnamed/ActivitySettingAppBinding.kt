package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_setting_app.xml. The settings screen: account, plan, language, links. */
class ActivitySettingAppBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: ImageView,
    @JvmField val tvLanguage: TextView,
    @JvmField val tvAppVersion: TextView,
    @JvmField val tvPlan: TextView,
    @JvmField val tvLogin: TextView,
    @JvmField val tvChangeAvatar: TextView,
    @JvmField val tvEmail: TextView,
    @JvmField val ivLogin: ImageView,
    @JvmField val layoutAds: FrameLayout,
    @JvmField val btnLogin: LinearLayout,
    @JvmField val btnChangeAvatar: LinearLayout,
    @JvmField val btnLanguage: LinearLayout,
    @JvmField val btnPremium: LinearLayout,
    @JvmField val btnAIAssistant: TextView,
    @JvmField val btnShareApp: TextView,
    @JvmField val btnPrivacy: TextView,
    @JvmField val btnTerm: TextView,
    @JvmField val btnRate: TextView,
    @JvmField val btnFeedback: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivitySettingAppBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_setting_app, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivitySettingAppBinding = ActivitySettingAppBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.tvLanguage),
            view.findViewById(R.id.tvAppVersion),
            view.findViewById(R.id.tvPlan),
            view.findViewById(R.id.tvLogin),
            view.findViewById(R.id.tvChangeAvatar),
            view.findViewById(R.id.tvEmail),
            view.findViewById(R.id.ivLogin),
            view.findViewById(R.id.layoutAds),
            view.findViewById(R.id.btnLogin),
            view.findViewById(R.id.btnChangeAvatar),
            view.findViewById(R.id.btnLanguage),
            view.findViewById(R.id.btnPremium),
            view.findViewById(R.id.btnAIAssistant),
            view.findViewById(R.id.btnShareApp),
            view.findViewById(R.id.btnPrivacy),
            view.findViewById(R.id.btnTerm),
            view.findViewById(R.id.btnRate),
            view.findViewById(R.id.btnFeedback),
        )
    }
}
