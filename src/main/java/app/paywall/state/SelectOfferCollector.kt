/*
 * Turns each non-null ProductDetails into a Play Billing purchase screen. The plan is chosen by
 * mode, and the trial group decides between a trial and a non-trial base plan. The matching offer
 * token is wrapped in BillingFlowParams and launched on the given activity.
 */
package app.paywall.state

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SelectOfferCollector(
    private val viewModel: PayWallViewModel,
    private val activity: FragmentActivity,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (value as ProductDetails?)?.also {
            viewModel.trialManager.value.ensureFreeTrialGroup().also { isTrial ->
                val productId = when(mode){
                    0 -> if (isTrial) "premium-trial-week" else "premium-week"
                    1 -> if (isTrial) "premium-trial-year" else "premium12"
                    else -> if (isTrial) "premium-trial-month" else "premium"
                }

                // Throws when no offer has a matching base plan id, so billing is never launched
                // without an offer token.
                val offerToken = it.subscriptionOfferDetails?.find { it.basePlanId == productId }?.offerToken
                    ?: throw IllegalStateException("No offer found for $productId")

                val service = viewModel.subscriptionService
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .setOfferToken(offerToken)
                    .build()
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()
                service.billingClient.launchBillingFlow(activity, billingFlowParams)
            }

        }
    }
}
