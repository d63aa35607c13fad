/*
 * Holds the UI state shown once subscription info is available, with flags for trial details and a
 * forced trial.
 */
package app.paywall.state

import app.billing.SubscriptionInfo

data class SubscriptionSuccess(
    val subscriptionInfo: SubscriptionInfo,
    val showTrialInfo: Boolean,
    val isForcedTrial: Boolean
) : SubscriptionUiState() {
    override fun toString(): String =
        "Success(subscriptionInfo=$subscriptionInfo, showTrialInfo=$showTrialInfo, isForcedTrial=$isForcedTrial)"
}
