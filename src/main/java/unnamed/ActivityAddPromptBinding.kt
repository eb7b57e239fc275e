package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/**
 * View binding of activity_add_prompt.xml: the prompt form (icon, name, description, command, each
 * with its warning), the category row, save and the banner slot. The screen names the icon and the
 * inputs imgIcon/edtPrompt*; the save action and the icon callback name the same views
 * ivIcon/prompt*Input.
 */
class ActivityAddPromptBinding(
    private val rootView: LinearLayout,
    @JvmField val btnBack: ImageView,
    @JvmField val tvWatchAd: TextView,
    @JvmField val imgIcon: ImageView,
    @JvmField val btnAddIcon: TextView,
    @JvmField val viewWarningIcon: TextView,
    @JvmField val edtPromptName: EditText,
    @JvmField val viewWarningName: TextView,
    @JvmField val edtPromptDescription: EditText,
    @JvmField val viewWarningDescription: TextView,
    @JvmField val edtPromptCommand: EditText,
    @JvmField val viewWarningCommand: TextView,
    @JvmField val rcvCategory: RecyclerView,
    @JvmField val btnSave: TextView,
    @JvmField val layoutAds: FrameLayout,
) : ViewBinding {
    val ivIcon: ImageView get() = imgIcon
    val promptNameInput: EditText get() = edtPromptName
    val promptDescriptionInput: EditText get() = edtPromptDescription
    val promptCommandInput: EditText get() = edtPromptCommand

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityAddPromptBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_add_prompt, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivityAddPromptBinding = ActivityAddPromptBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.tvWatchAd),
            view.findViewById(R.id.imgIcon),
            view.findViewById(R.id.btnAddIcon),
            view.findViewById(R.id.viewWarningIcon),
            view.findViewById(R.id.edtPromptName),
            view.findViewById(R.id.viewWarningName),
            view.findViewById(R.id.edtPromptDescription),
            view.findViewById(R.id.viewWarningDescription),
            view.findViewById(R.id.edtPromptCommand),
            view.findViewById(R.id.viewWarningCommand),
            view.findViewById(R.id.rcvCategory),
            view.findViewById(R.id.btnSave),
            view.findViewById(R.id.layoutAds),
        )
    }
}
