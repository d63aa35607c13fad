/*
 * Forwards each product emitted on the selected purchase flow to SelectOfferCollector, which
 * launches billing for planType.
 */
package app.paywall.state

import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

internal class LaunchPurchaseFlowCoroutine(
    private val viewModel: PayWallViewModel,
    private val activity: FragmentActivity,
    private val planType: Int
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionService.selectedPurchaseFlow.collect(SelectOfferCollector(viewModel, activity, planType))
    }
}
