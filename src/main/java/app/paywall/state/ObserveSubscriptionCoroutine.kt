/*
 * Feeds each subscription info update into PayWallStateCollector in mode 0, which turns it into a
 * SubscriptionSuccess UI state.
 */
package app.paywall.state

import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObserveSubscriptionCoroutine(private val viewModel: PayWallViewModel) {
     suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionService.subscriptionInfoFlow.collect(PayWallStateCollector(viewModel, 0))
    }
}
