package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.talsania.aiassistant.R

/** View binding of activity_main.xml. The main screen: its pages (chat, prompts, history), the banner frame and the bottom tabs. */
class MainBinding(
    private val rootView: LinearLayout,
    @JvmField val viewPager2: ViewPager,
    @JvmField val layoutAds: FrameLayout,
    @JvmField val layoutBottomNav: BottomLayoutBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): MainBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_main, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): MainBinding = MainBinding(
            view as LinearLayout,
            view.findViewById(R.id.viewPager2),
            view.findViewById(R.id.layoutAds),
            BottomLayoutBinding.bind(view.findViewById(R.id.layoutBottomNav)),
        )
    }

    /** The pager under the name the tab handlers use. */
    val viewPager: ViewPager get() = viewPager2
    /** The bottom tabs under the name the page listener uses. */
    val chatLayout: BottomLayoutBinding get() = layoutBottomNav
}
