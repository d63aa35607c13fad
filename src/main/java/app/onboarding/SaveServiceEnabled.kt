/*
 * Persists the service-enabled choice through the view model's settings repository, then publishes
 * a matching view state, so the UI shows the value only after the repository call returns.
 */
package app.onboarding

import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.ui.setup.SetupNotificationViewModel
import kotlinx.coroutines.CoroutineScope

class SaveServiceEnabled : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: SetupNotificationViewModel, enabled: Boolean) {
        this.viewModel = viewModel
        this.enabled = enabled
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: SettingsRepository = viewModel.settingsRepository
        repository.setServiceEnabled(enabled)
        // The state has the one flag, so a new state replaces it.
        viewModel.uiState.value = SetupNotificationViewState(enabled)
    }

    /**
     * Supplies both the repository and the state holder that invoke writes to.
     */
    @JvmField
    val viewModel: SetupNotificationViewModel
    @JvmField
    val enabled: Boolean
}
