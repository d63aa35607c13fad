/*
 * Owns the Play BillingClient and the state the paywall reads: plan prices, the selected product
 * and whether a purchase token exists. A BillingListener built on this service is the client's
 * purchase listener, and each query passes a fresh one, so every answer lands in this service's
 * flows and settings repository.
 */
package app.billing

import android.app.Application
import android.util.Log
import kotlinx.coroutines.CoroutineScope as q_2
import analytics.AnalyticsService
import app.recording.SubscriptionTrialManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.rl.transcribe.data.settings.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SubscriptionService(
    application: Application,
    val settingsRepository: SettingsRepository,
    val scope: q_2,
    private val analytics: AnalyticsService,
) {
    /**
     * Stays null until a product-details answer is parsed successfully.
     */
    val subscriptionInfoFlow = MutableStateFlow<SubscriptionInfo?>(null)
    val selectedPurchaseFlow = MutableStateFlow<Any?>(null)
    val hasPurchaseTokenFlow = MutableStateFlow(false)

    /**
     * Declared before billingClient, so it is initialised before the listener that reads it
     * exists.
     */
    val trialEligibility = SubscriptionTrialManager(application)
    val billingClient =
        run {
            val pL = BillingListener(this)
            val ocBuilder = BillingClient.newBuilder(application)
            ocBuilder.setListener(pL)
            // Play Billing requires pending purchases to be enabled before build, which fails
            // otherwise; here they are enabled for one-time products.
            ocBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            ocBuilder.build()
        }

    init {
        Log.d("Test", "SubscriptionService init")
        scope.launch {
            // Computed once from the first stored token value: true only for a non-null, non-empty
            // token.
            hasPurchaseTokenFlow.value = !settingsRepository.purchaseToken.first().isNullOrEmpty()
        }
    }

    /**
     * Requests the single subs product premium; the answer goes to onProductDetailsResponse.
     */
    fun queryPremiumProducts() {
        val product = QueryProductDetailsParams.Product.newBuilder()
        product.setProductId("premium")
        product.setProductType("subs")
        val productList = listOf(product.build())

        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
        queryProductDetailsParamsBuilder.setProductList(productList)
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryProductDetailsParams = queryProductDetailsParamsBuilder.build()

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            BillingListener(this),
        )
    }

    // No body stood anywhere: PayWallViewModel calls this once the client is connected. It asks
    // the store for the premium plans and for the user's purchases (BillingListener stores or
    // clears the purchase token from that answer).
    fun onBillingConnected() {
        queryPremiumProducts()
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            BillingListener(this),
        )
    }
}
