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
        // Persisted before the UI state is touched; if this throws, uiState keeps its previous
        // value.
        repository.setServiceEnabled(enabled)
        // Copies the current state so only enabled changes.
        viewModel.uiState.value = viewModel.uiState.value.copy(enabled)
    }

    @JvmField
    val viewModel: SetupNotificationViewModel
    @JvmField
    val enabled: Boolean
}
