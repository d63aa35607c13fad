/*
 * Receives Play Billing callbacks for one SubscriptionService and turns them into that service's
 * state. Purchase updates acknowledge unacknowledged purchases and store their tokens, and
 * purchase queries store or clear the token. Product-details answers pick the week, month and year
 * base plans of the premium product, derive prices, discounts and trial periods into a
 * SubscriptionInfo, and publish it with the product. The listener keeps no state of its own, so
 * every instance the service creates writes to the same flows and repository through the service's
 * scope.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingResult as i_2
import com.android.billingclient.api.ProductDetails as o_2
import com.android.billingclient.api.ProductDetailsResponseListener as p_2
import com.android.billingclient.api.PurchasesResponseListener as r_2
import com.android.billingclient.api.PurchasesUpdatedListener as s_2
import kotlin.math.roundToInt

class BillingListener(
    private val service: SubscriptionService,
) : p_2,
    s_2,
    r_2 {
    override fun onPurchasesUpdated(
        billingResult: i_2,
        purchases: MutableList<Purchase>?,
    ) {
        // Response code 0 is BillingResponseCode.OK; on any other code, or a null list, nothing is
        // acknowledged or stored.
        if (
            billingResult.responseCode ==
            0 &&
            purchases != null
        ) {
            purchases.forEach { purchase ->
                val isAcknowledged = purchase.isAcknowledged
                // The acknowledgement callback ignores its result, so a failed acknowledgement is
                // neither retried nor logged here.
                if (!isAcknowledged) {
                    val token = purchase.purchaseToken
                    // Acknowledgement params carrying the purchase token
                    val ack =
                        AcknowledgePurchaseParams.newBuilder().apply {
                            setPurchaseToken(token)
                        }.build()
                    service.billingClient.acknowledgePurchase(ack) {
                    }
                }
                val productId = purchase.products
                val isAcknowledged2 = purchase.isAcknowledged

                Log.d("Test", "Purchase: $productId $isAcknowledged2")
                // The token is saved for every purchase in the list, acknowledged or not, each in
                // its own launched coroutine.
                service.scope.launch {
                    service.settingsRepository.setPurchaseToken(purchase.purchaseToken)
                }
            }
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: i_2,
        purchases: MutableList<Purchase>,
    ) {
        if (billingResult.responseCode == 0) {
            service.scope.launch {
                // An empty successful answer clears the stored token to null; otherwise the tokens
                // are written one after another in list order inside this single coroutine.
                if (purchases.isEmpty()) {
                    service.settingsRepository.setPurchaseToken(null)
                }
                for (purchase in purchases) {
                    service.settingsRepository.setPurchaseToken(purchase.purchaseToken)
                }
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: i_2,
        skuDetailsList: MutableList<o_2>,
    ) {
        // The trial-group answer chooses the base plan ids: true picks premium-trial-week,
        // premium-trial-month and premium-trial-year, and false picks premium-week, premium and
        // premium12.
        var suScenarios =
            service.trialEligibility.ensureFreeTrialGroup()
        val weekID = if (suScenarios) "premium-trial-week" else "premium-week"
        val monthID = if (suScenarios) "premium-trial-month" else "premium"
        val yearID = if (suScenarios) "premium-trial-year" else "premium12"

        // If the premium product is absent, or any of the three base plans is missing, the let
        // block returns early and neither flow is updated.
        skuDetailsList
            .firstOrNull { it.productId == "premium" }
            ?.let { premium ->
                val week =
                    premium.subscriptionOfferDetails?.firstOrNull { it.basePlanId == weekID } ?: return@let
                val month =
                    premium.subscriptionOfferDetails?.firstOrNull { it.basePlanId == monthID } ?: return@let
                val year =
                    premium.subscriptionOfferDetails?.firstOrNull { it.basePlanId == yearID } ?: return@let

                val weekDetails = week.pricingPhases
                val monthDetails = month.pricingPhases
                val yearDetails = year.pricingPhases

                // A trial period is the billingPeriod of the last zero-priced phase, an ISO 8601
                // duration such as P1W; it is null outside the trial group or when no phase is
                // free.
                val weekTrial: String? =
                    if (suScenarios) {
                        weekDetails
                            .pricingPhaseList
                            .lastOrNull { it.priceAmountMicros == 0L }
                            ?.billingPeriod
                    } else {
                        null
                    }
                val monthTrial: String? =
                    if (suScenarios) {
                        monthDetails
                            .pricingPhaseList
                            .lastOrNull { it.priceAmountMicros == 0L }
                            ?.billingPeriod
                    } else {
                        null
                    }
                val yearTrial: String? =
                    if (suScenarios) {
                        yearDetails
                            .pricingPhaseList
                            .lastOrNull { it.priceAmountMicros == 0L }
                            ?.billingPeriod
                    } else {
                        null
                    }

                // Each plan's price comes from its second pricing phase, index 1. This weekly read
                // sits before the try, so a week plan with fewer than two phases throws out of the
                // callback instead of reaching the catch.
                val pricingPhaseInfo = weekDetails.pricingPhaseList[1].priceAmountMicros
                Log.d("Test", "1")
                try {
                    service.subscriptionInfoFlow.value =
                        SubscriptionInfo(
                            premiumWeekPriceFormatted = weekDetails.pricingPhaseList.get(1).formattedPrice,
                            premiumMonthPriceFormatted = monthDetails.pricingPhaseList.get(1).formattedPrice,
                            premiumMonthDiscountPercentage =
                                run {
                                    // Compares a year of monthly billing with a year of weekly
                                    // billing: week 2,000,000 and month 6,000,000 micros give
                                    // 72,000,000 / 104,000,000 = 0.692, rounded to 69, so 31%.
                                    val yearPrice =
                                        12f *
                                            monthDetails.pricingPhaseList
                                                .get(1)
                                                .priceAmountMicros
                                                .toFloat()
                                    val weekPrice = 52f * pricingPhaseInfo
                                    100 - (yearPrice / weekPrice * 100f).roundToInt()
                                },
                            premiumMonthPrice = monthDetails.pricingPhaseList.get(1).priceAmountMicros,
                            premiumMonthCurrencyCode = monthDetails.pricingPhaseList.get(1).priceCurrencyCode,
                            premiumYearPriceFormatted = yearDetails.pricingPhaseList.get(1).formattedPrice,
                            premiumYearDiscountPercentage =
                                run {
                                    // Compares the yearly price with 52 weeks: 40,000,000 /
                                    // 104,000,000 = 0.385, rounded to 38, so 62%.
                                    val yearPrice = yearDetails.pricingPhaseList.get(1).priceAmountMicros.toFloat()
                                    val weekPrice = 52f * pricingPhaseInfo
                                    100 - (yearPrice / weekPrice * 100f).roundToInt()
                                },
                            premiumYearPrice = yearDetails.pricingPhaseList.get(1).priceAmountMicros,
                            premiumYearCurrencyCode = yearDetails.pricingPhaseList.get(1).priceCurrencyCode,
                            premiumWeekTrialPeriod = weekTrial,
                            premiumMonthTrialPeriod = monthTrial,
                            premiumYearTrialPeriod = yearTrial,
                        )
                } catch (e: Throwable) {
                    // Failures while building, such as a missing phase index or roundToInt on a
                    // NaN ratio when both prices are zero, are only logged and leave the previous
                    // SubscriptionInfo in place.
                    Log.d("Test", "Error parsing subscription info: ${e.message}")
                }

                Log.d("Test", "2: " + service.subscriptionInfoFlow.value)
                // The product is published even when building SubscriptionInfo failed above.
                service.selectedPurchaseFlow.value = premium
            }
    }
}
