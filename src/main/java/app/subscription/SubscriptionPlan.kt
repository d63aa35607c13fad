package app.subscription

/**
 * The plan a subscription is billed by. No body stood anywhere; the same enum is named
 * app.paywall.model.SubscriptionPeriod and app.ui.paywall.BillingPeriod by other callers.
 */
enum class SubscriptionPlan {
    WEEK,
    MONTH,
    YEAR,
}
