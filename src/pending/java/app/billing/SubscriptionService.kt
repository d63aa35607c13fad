package app.billing

import android.app.Application
import android.util.Log
import androidx.lifecycle.q_2
import app.analytics.AnalyticsService
import app.recording.SubscriptionTrialManager
import b6.b_2
import com.rl.transcribe.data.settings.SettingsRepository
import app.norlavo.compose.e_2
import X4.A_2
import O1.f_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import v3.u_2

class SubscriptionService(
    application: Application,
    val settingsRepository: SettingsRepository,
    val scope: q_2,
    private val analytics: AnalyticsService,
) {
    val subscriptionInfoFlow = MutableStateFlow<SubscriptionInfo?>(null)
    val selectedPurchaseFlow = MutableStateFlow<Any?>(null)
    val hasPurchaseTokenFlow = MutableStateFlow(false)

    val trialEligibility = SubscriptionTrialManager(application)
    val billingClient =
        run {
            val pL = BillingListener(this)
            val ocBuilder = f_2(application)
            ocBuilder.b = pL
            ocBuilder.a = A_2(26)
            ocBuilder.a()
        }

    init {
        Log.d("Test", "SubscriptionService init")
        scope.launch {
            hasPurchaseTokenFlow.value = !settingsRepository.getPurchaseToken().first().isNullOrEmpty()
        }
    }

    fun queryPremiumProducts() {
        val product = b_2(2)
        product.b = "premium"
        product.c = "subs"
        val productList = listOf(product.a())

        val queryProductDetailsParamsBuilder = e_2()
        queryProductDetailsParamsBuilder.G(productList)
        if (queryProductDetailsParamsBuilder.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryProductDetailsParams = u_2(queryProductDetailsParamsBuilder)

        billingClient.g(
            queryProductDetailsParams,
            BillingListener(this),
        )
    }
}
