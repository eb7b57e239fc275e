package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of fragment_login.xml: email sign-in with Google and Facebook buttons. */
class FragmentLoginBinding(
    private val rootView: LinearLayout,
    @JvmField val mainLayout: NestedScrollView,
    @JvmField val btnBack: LinearLayout,
    @JvmField val emailInput: TextInputEditText,
    @JvmField val tilPassword: TextInputLayout,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val btnResetPassword: TextView,
    @JvmField val btnSignIn: TextView,
    @JvmField val btnSignUp: TextView,
    @JvmField val btnGoogle: TextView,
    @JvmField val btnFacebook: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentLoginBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_login, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentLoginBinding = FragmentLoginBinding(
            view as LinearLayout,
            view.findViewById(R.id.mainLayout),
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.tilPassword),
            view.findViewById(R.id.passwordInput),
            view.findViewById(R.id.btnResetPassword),
            view.findViewById(R.id.btnSignIn),
            view.findViewById(R.id.btnSignUp),
            view.findViewById(R.id.btnGoogle),
            view.findViewById(R.id.btnFacebook),
        )
    }
}
