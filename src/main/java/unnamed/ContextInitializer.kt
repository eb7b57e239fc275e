package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams

/**
 * Lazy initializer that needs a context. Mode 4 builds BillingHelper2's billing client, with the
 * helper's purchase callback and pending one-time purchases enabled.
 */
class ContextInitializer(val mode: Int, val context: Context, val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        4 -> BillingClient.newBuilder(context)
            .setListener((owner as BillingHelper2).resultCallback)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        else -> throw IllegalArgumentException("Unknown initializer mode $mode")
    }
}
