package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.talsania.aiassistant.R

/** View binding of activity_main.xml. The main screen: its pages (chat, prompts, history). */
class MainBinding(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val viewPager: ViewPager = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): MainBinding {
            val view = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): MainBinding = MainBinding(view as ConstraintLayout)
    }
}
