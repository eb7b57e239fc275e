package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_edit_profile.xml: profile fields, change buttons, pull to refresh and ad frame */
class EditProfileBinding(
    private val rootView: SwipeRefreshLayout,
    val btnBack: ImageView,
    val btnChangePassword: TextView,
    val btnChangeFullname: ImageView,
    val swipeRefresh: SwipeRefreshLayout,
    val edtFullName: EditText,
    val tvUsername: TextView,
    val edtEmail: EditText,
    val layoutAds: FrameLayout,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = rootView
    /** The full-name field under its other names. */
    val nameInput get() = edtFullName
    /** Same field. */
    val inputFullName get() = edtFullName
    /** Same field. */
    val tvFullName get() = edtFullName

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): EditProfileBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_edit_profile, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): EditProfileBinding = EditProfileBinding(
            view as SwipeRefreshLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.btnChangePassword),
            view.findViewById(R.id.btnChangeFullname),
            view.findViewById(R.id.swipeRefresh),
            view.findViewById(R.id.edtFullName),
            view.findViewById(R.id.tvUsername),
            view.findViewById(R.id.edtEmail),
            view.findViewById(R.id.layoutAds),
        )
    }
}
