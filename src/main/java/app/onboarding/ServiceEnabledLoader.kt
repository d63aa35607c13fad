/*
 * Loads the current service-enabled value once and pushes it into the view model's UI state.
 */
package app.onboarding

import com.rl.transcribe.ui.setup.SetupNotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ServiceEnabledLoader : suspend (CoroutineScope) -> Unit {

    constructor(model: SetupNotificationViewModel) {
        this.model = model
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the flow emits, then stops collecting, so later changes to the
        // setting are not picked up here.
        val enabled: Boolean = model.settingsRepository.serviceEnabled.first()
        model.uiState.value = SetupNotificationViewState(enabled)
    }

    @JvmField
    val model: SetupNotificationViewModel
}
