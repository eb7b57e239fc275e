package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of fragment_reset_password.xml: the email field of the password reset form. */
class ResetPasswordBinding(
    private val rootView: LinearLayout,
    @JvmField val mainLayout: NestedScrollView,
    @JvmField val btnBack: ImageView,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val btnResetPassword: TextView,
    @JvmField val btnSignIn: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ResetPasswordBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_reset_password, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ResetPasswordBinding = ResetPasswordBinding(
            view as LinearLayout,
            view.findViewById(R.id.mainLayout),
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.passwordInput),
            view.findViewById(R.id.btnResetPassword),
            view.findViewById(R.id.btnSignIn),
        )
    }
}
