package unnamed

import com.android.billingclient.api.ProductDetails

/** What a pricing phase of a subscription offer is: a free trial, a discounted phase, or the regular price. */
enum class OfferType { FREE, DISCOUNTED, ORIGINAL }

/** A "Free" price marks a trial; otherwise recurrence mode 2 (a finite number of cycles) marks a discount. */
val ProductDetails.PricingPhase.offerType: OfferType
    get() = when {
        formattedPrice.equals("Free", ignoreCase = true) -> OfferType.FREE
        recurrenceMode == 2 -> OfferType.DISCOUNTED
        else -> OfferType.ORIGINAL
    }
