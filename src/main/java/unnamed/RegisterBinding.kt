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

/** View binding of fragment_register.xml: sign-up form with Google and Facebook buttons. */
class RegisterBinding(
    private val rootView: LinearLayout,
    @JvmField val mainLayout: NestedScrollView,
    @JvmField val btnBack: ImageView,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val usernameInput: TextInputEditText,
    @JvmField val emailInput: TextInputEditText,
    @JvmField val phoneInput: TextInputEditText,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val confirmInput: TextInputEditText,
    @JvmField val btnSignUpToServer: TextView,
    @JvmField val btnSignIn: TextView,
    @JvmField val btnGoogle: TextView,
    @JvmField val btnFacebook: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RegisterBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_register, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): RegisterBinding = RegisterBinding(
            view as LinearLayout,
            view.findViewById(R.id.mainLayout),
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.nameInput),
            view.findViewById(R.id.usernameInput),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.phoneInput),
            view.findViewById(R.id.passwordInput),
            view.findViewById(R.id.confirmInput),
            view.findViewById(R.id.btnSignUpToServer),
            view.findViewById(R.id.btnSignIn),
            view.findViewById(R.id.btnGoogle),
            view.findViewById(R.id.btnFacebook),
        )
    }
}
