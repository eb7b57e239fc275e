package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_sale_in_app_purchase.xml. */
class SaleInAppPurchaseBinding(
    private val rootView: ConstraintLayout,
    val btnBuy: RelativeLayout,
    val btnDismiss: MaterialCardView,
    val layoutTextPrice: LinearLayout,
    val loading: LottieAnimationView,
    val pKWeekPlanNoTrial: LinearLayout,
    val tvRootPrice: TextView,
    val tvThanks: TextView,
    val tvTimeCount: TextView,
    val txtNowPrice: TextView,
    val viewDialog: MaterialCardView,
    val viewRoot: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SaleInAppPurchaseBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_sale_in_app_purchase, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): SaleInAppPurchaseBinding = SaleInAppPurchaseBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.btnBuy),
            view.findViewById(R.id.btnDismiss),
            view.findViewById(R.id.layoutTextPrice),
            view.findViewById(R.id.loading),
            view.findViewById(R.id.pKWeekPlanNoTrial),
            view.findViewById(R.id.tvRootPrice),
            view.findViewById(R.id.tvThanks),
            view.findViewById(R.id.tvTimeCount),
            view.findViewById(R.id.txtNowPrice),
            view.findViewById(R.id.viewDialog),
            view,
        )
    }
}
