package app.billing

import C8.d_2
import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import v3.i_2
import v3.o_2
import v3.p_2
import v3.r_2
import v3.s_2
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
        if (
            billingResult.a ==
            0 &&
            purchases != null
        ) {
            purchases.forEach { purchase ->
                val isAcknowledged = purchase.c.optBoolean("acknowledged", true)
                if (!isAcknowledged) {
                    val token = purchase.b()
                    // Acknowledgement params carrying the purchase token
                    val ack =
                        d_2(6).apply {
                            b = token
                        }
                    service.billingClient.a(ack) {
                    }
                }
                val productId = purchase.a()
                val isAcknowledged2 = purchase.c.optBoolean("acknowledged", true)

                Log.d("Test", "Purchase: $productId $isAcknowledged2")
                service.scope.launch {
                    service.settingsRepository.setPurchaseToken(purchase.b())
                }
            }
        }
    }

    override fun c(
        billingResult: i_2,
        purchases: MutableList<Purchase>,
    ) {
        if (billingResult.a == 0) {
            service.scope.launch {
                if (purchases.isEmpty()) {
                    service.settingsRepository.setPurchaseToken(null)
                }
                for (purchase in purchases) {
                    service.settingsRepository.setPurchaseToken(purchase.b())
                }
            }
        }
    }

    override fun b(
        billingResult: i_2,
        skuDetailsList: MutableList<o_2>,
    ) {
        var suScenarios =
            service.trialEligibility.ensureFreeTrialGroup()
        val weekID = if (suScenarios) "premium-trial-week" else "premium-week"
        val monthID = if (suScenarios) "premium-trial-month" else "premium"
        val yearID = if (suScenarios) "premium-trial-year" else "premium12"

        skuDetailsList
            .firstOrNull { it.c == "premium" }
            ?.let { premium ->
                val week =
                    premium.i?.firstOrNull { it.a == weekID } ?: return@let
                val month =
                    premium.i?.firstOrNull { it.a == monthID } ?: return@let
                val year =
                    premium.i?.firstOrNull { it.a == yearID } ?: return@let

                val weekDetails = week.d
                val monthDetails = month.d
                val yearDetails = year.d

                val weekTrial: String? =
                    if (suScenarios) {
                        weekDetails
                            .a
                            .lastOrNull { it.b == 0L }
                            ?.d
                    } else {
                        null
                    }
                val monthTrial: String? =
                    if (suScenarios) {
                        monthDetails
                            .a
                            .lastOrNull { it.b == 0L }
                            ?.d
                    } else {
                        null
                    }
                val yearTrial: String? =
                    if (suScenarios) {
                        yearDetails
                            .a
                            .lastOrNull { it.b == 0L }
                            ?.d
                    } else {
                        null
                    }

                val pricingPhaseInfo = weekDetails.a[1].b
                Log.d("Test", "1")
                try {
                    service.subscriptionInfoFlow.value =
                        SubscriptionInfo(
                            premiumWeekPriceFormatted = weekDetails.a.get(1).a,
                            premiumMonthPriceFormatted = monthDetails.a.get(1).a,
                            premiumMonthDiscountPercentage =
                                run {
                                    val yearPrice =
                                        12f *
                                            monthDetails.a
                                                .get(1)
                                                .b
                                                .toFloat()
                                    val weekPrice = 52f * pricingPhaseInfo
                                    100 - (yearPrice / weekPrice * 100f).roundToInt()
                                },
                            premiumMonthPrice = monthDetails.a.get(1).b,
                            premiumMonthCurrencyCode = monthDetails.a.get(1).c,
                            premiumYearPriceFormatted = yearDetails.a.get(1).a,
                            premiumYearDiscountPercentage =
                                run {
                                    val yearPrice = yearDetails.a.get(1).b.toFloat()
                                    val weekPrice = 52f * pricingPhaseInfo
                                    100 - (yearPrice / weekPrice * 100f).roundToInt()
                                },
                            premiumYearPrice = yearDetails.a.get(1).b,
                            premiumYearCurrencyCode = yearDetails.a.get(1).c,
                            premiumWeekTrialPeriod = weekTrial,
                            premiumMonthTrialPeriod = monthTrial,
                            premiumYearTrialPeriod = yearTrial,
                        )
                } catch (e: Throwable) {
                    Log.d("Test", "Error parsing subscription info: ${e.message}")
                }

                Log.d("Test", "2: " + service.subscriptionInfoFlow.value)
                service.selectedPurchaseFlow.value = premium
            }
    }
}
