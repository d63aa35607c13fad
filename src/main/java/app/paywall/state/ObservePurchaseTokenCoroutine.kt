/*
 * Watches the stored purchase token and passes each value to PayWallStateCollector in mode 1, its
 * purchase-token branch.
 */
package app.paywall.state

import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObservePurchaseTokenCoroutine(private val viewModel: PayWallViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.purchaseToken.collect(PayWallStateCollector(viewModel, 1))
    }
}
