package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_change_password.xml: old/new/confirm password fields in their layouts and the buttons */
class DialogChangePasswordBinding(
    private val rootView: FrameLayout,
    val mainLayout: LinearLayout,
    val linearLayout5: LinearLayout,
    val oldPasswordLayout: TextInputLayout,
    val oldPasswordInput: TextInputEditText,
    val newPasswordLayout: TextInputLayout,
    val newPasswordInput: TextInputEditText,
    val confirmPasswordLayout: TextInputLayout,
    val confirmPasswordInput: TextInputEditText,
    val btnClose: ImageView,
    val btnConfirm: TextView,
    val btnCancel: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
    /** The old (current) password layout. */
    val currentPasswordLayout get() = oldPasswordLayout

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogChangePasswordBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_change_password, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogChangePasswordBinding = DialogChangePasswordBinding(
            view as FrameLayout,
            view.findViewById(R.id.mainLayout),
            view.findViewById(R.id.linearLayout5),
            view.findViewById(R.id.oldPasswordLayout),
            view.findViewById(R.id.oldPasswordInput),
            view.findViewById(R.id.newPasswordLayout),
            view.findViewById(R.id.newPasswordInput),
            view.findViewById(R.id.confirmPasswordLayout),
            view.findViewById(R.id.confirmPasswordInput),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.btnConfirm),
            view.findViewById(R.id.btnCancel),
        )
    }
}
