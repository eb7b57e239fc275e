/*
 * Fetches product details for up to three id lists concurrently and turns them into
 * ProductDetails2 entries, and also runs a value through a chain of migrators. fetch launches one
 * async query per non-empty list on the caller's scope and awaits them all. It passes the first
 * two result sets through BillingHelper.mapProductDetails and expands the third into one entry per
 * subscription offer, each with one PricingPhase per pricing phase. migrate passes a value through
 * the migrators in list order, recording a cleanup for each one that applies.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProductDetailsFetcher {

    suspend fun BillingHelper.fetch(
        scope: CoroutineScope,
        productIds: List<String>,
        subscriptionIds: List<String>,
        inAppIds: List<String>
    ): List<ProductDetails2> {

        // An empty list becomes null here, so no query is launched for it and its result falls
        // back to an empty list below.
        val prodList = productIds.takeIf { it.isNotEmpty() }
        val subscriptionList = subscriptionIds.takeIf { it.isNotEmpty() }
        val inAppList = inAppIds.takeIf { it.isNotEmpty() }

        // All queries are launched before any is awaited, so they run concurrently; a failed query
        // rethrows at its await.
        val defOne = prodList?.let {
            scope.async {
                queryProductDetails(
                    it,
                    ProductCategory.subs
                )
            }
        }

        val defTwo = subscriptionList?.let {
            scope.async {
                queryProductDetails(
                    it,
                    ProductCategory.subs
                )
            }
        }

        val defThree = inAppList?.let {
            scope.async {
                queryProductDetails(
                    it,
                    ProductCategory.subs
                )
            }
        }

        val one = defOne?.await() ?: emptyList()
        val two = defTwo?.await() ?: emptyList()
        val three = defThree?.await() ?: emptyList()

        // both result sets are mapped as in-app products
        val mappedOne = one.map {
            BillingHelper.mapProductDetails(this@fetch, it)
        }
        val oneList = two.map {
            BillingHelper.mapProductDetails(this@fetch, it)
        } + mappedOne


        // Products whose subscriptionOfferDetails is null add no entries, and each offer gives one
        // entry keyed by its base plan id.
        val first = three.flatMap {
            it.subscriptionOfferDetails?.map { offer ->
                ProductDetails2(
                    it.productId,
                    offer.basePlanId,
                    it.title,
                    ProductCategory.subs,
                    offer.pricingPhases.pricingPhaseList.map { phase ->

                        val offerDetailType = when {
                            // A price reading Free, in any letter case, takes precedence over the
                            // recurrence mode check.
                            phase.formattedPrice.equals(
                                "Free",
                                ignoreCase = true
                            ) -> OfferType.FREE

                            phase.recurrenceMode == 2 -> OfferType.DISCOUNTED
                            else -> OfferType.ORIGINAL
                        }

                        // Codes not listed here give an empty label, so a free P2W phase gets an
                        // empty period but freeDays 14.
                        val billingPeriod = when (phase.billingPeriod) {
                            "P1W" -> "Weekly"
                            "P4W" -> "Four weeks"
                            "P1M" -> "Monthly"
                            "P2M" -> "2 months"
                            "P3M" -> "3 months"
                            "P4M" -> "4 months"
                            "P6M" -> "6 months"
                            "P8M" -> "8 months"
                            "P1Y" -> "Yearly"
                            else -> {
                                ""
                            }
                        }

                        // For example, $4.00 becomes $4 while $4.50 is kept, and a null price
                        // becomes empty.
                        val formattedPrice = phase.formattedPrice?.removeSuffix(".00") ?: ""

                        val currency = phase.priceCurrencyCode
                        // The cycle count is kept only for recurrence mode 2, the same mode that
                        // marks a phase discounted.
                        val billingCycleCount = if (phase.recurrenceMode == 2) {
                            phase.billingCycleCount
                        } else {
                            0
                        }
                        val tenure = phase.billingPeriod
                        val priceAmountMicros = phase.priceAmountMicros

                        // Paid phases and unlisted periods give 0, while a free P1M phase gives
                        // 30.
                        val freeDays = if (phase.formattedPrice.equals(
                                "Free",
                                ignoreCase = true
                            )
                        ) {
                            when (phase.billingPeriod) {
                                "P1W" -> 7
                                "P1M" -> 30
                                "P1D" -> 1
                                "P2D" -> 2
                                "P3D" -> 3
                                "P4D" -> 4
                                "P2W" -> 14
                                "P3W" -> 21
                                "P4W" -> 28
                                "P5D" -> 5
                                "P6D" -> 6
                                "P7D" -> 7
                                else -> 0
                            }
                        } else {
                            0
                        }
                        PricingPhase(
                            type = offerDetailType,
                            amount = formattedPrice,
                            currency = currency,
                            period = billingPeriod,
                            cycle = billingCycleCount,
                            tenure = tenure,
                            microBasis = priceAmountMicros,
                            freeDays = freeDays
                        )
                    }
                )

            } ?: listOf()
        }

        // Offer entries from the third list come first, then the mapped second list, then the
        // first.
        return first + oneList
    }

    suspend fun List<Migrator>.migrate(
        original: Any?,
        cleanUps: ArrayList<Any?>
    ): Any? {
        var result = original
        forEach {
            // Each migrator is checked against the current result, so it sees earlier output; its
            // cleanup is recorded before migrate runs, even if migrate throws.
            if (it.shouldMigrate(result)) {
                cleanUps.add(MigrationCleanup(it, null, 0))
                result = it.migrate(result)
            }
        }
        return result
    }
}
