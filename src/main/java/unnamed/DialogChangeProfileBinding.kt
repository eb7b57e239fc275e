package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_change_profile.xml: the field to change, its prompt and the buttons */
class DialogChangeProfileBinding(
    private val rootView: FrameLayout,
    val mainLayout: LinearLayout,
    val edtDataChange: EditText,
    val txtEnterDataChangeProfile: TextView,
    val btnClose: ImageView,
    val btnConfirm: TextView,
    val btnCancel: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
    /** The field to change under its other name. */
    val inputField get() = edtDataChange

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogChangeProfileBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_change_profile, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogChangeProfileBinding = DialogChangeProfileBinding(
            view as FrameLayout,
            view.findViewById(R.id.mainLayout),
            view.findViewById(R.id.edtDataChange),
            view.findViewById(R.id.txtEnterDataChangeProfile),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.btnConfirm),
            view.findViewById(R.id.btnCancel),
        )
    }
}
