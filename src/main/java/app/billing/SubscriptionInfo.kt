/*
 * Holds the formatted and raw prices, discount percentages and ISO 8601 trial periods of the three
 * premium plans, and turns a plan's trial period into readable text.
 */
package app.billing

import app.subscription.SubscriptionPlan

data class SubscriptionInfo(
    val premiumWeekPriceFormatted: String,
    val premiumMonthPriceFormatted: String,
    val premiumMonthDiscountPercentage: Int,
    val premiumMonthPrice: Long,
    val premiumMonthCurrencyCode: String,
    val premiumYearPriceFormatted: String,
    val premiumYearDiscountPercentage: Int,
    val premiumYearPrice: Long,
    val premiumYearCurrencyCode: String,
    val premiumWeekTrialPeriod: String?,
    val premiumMonthTrialPeriod: String?,
    val premiumYearTrialPeriod: String?,
) {
    companion object {
        /**
         * The text between the leading P and the final unit letter is taken as the number: P3D
         * gives 3 days and P1W gives 1 week. Strings not starting with P come back unchanged, and
         * an unknown unit leaves the number followed by a space.
         */
        fun formatBillingPeriod(billingPeriod: String): String {
            return if (billingPeriod.startsWith("P")) {
                val value = billingPeriod.substring(1).let { it.substring(0, it.length - 1) }
                val unit = billingPeriod.last()
                val unitName =
                    when (unit) {
                        'D' -> if (value == "1") "day" else "days"
                        'W' -> if (value == "1") "week" else "weeks"
                        'M' -> if (value == "1") "month" else "months"
                        'Y' -> if (value == "1") "year" else "years"
                        else -> ""
                    }
                "$value $unitName"
            } else {
                billingPeriod
            }
        }
    }

    /**
     * Returns null when the plan has no stored trial period.
     */
    fun getTrialPeriod(plan: SubscriptionPlan) =
        when (plan) {
            SubscriptionPlan.WEEK -> premiumWeekTrialPeriod?.let { formatBillingPeriod(it) }
            SubscriptionPlan.MONTH -> premiumMonthTrialPeriod?.let { formatBillingPeriod(it) }
            SubscriptionPlan.YEAR -> premiumYearTrialPeriod?.let { formatBillingPeriod(it) }
        }
}
