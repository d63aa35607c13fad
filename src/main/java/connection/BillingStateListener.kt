package connection

import app.billing.SubscriptionService
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Connection listener that PayWallViewModel gives to BillingClient.startConnection. No body stood
 * anywhere: once the store reports a finished setup (response code 0), onConnected runs.
 */
class BillingStateListener(
    private val onConnected: () -> Unit,
    private val subscriptionService: SubscriptionService,
    private val isRetry: Boolean,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            onConnected()
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
