/*
 * Loads the saved mail settings into the email setup screen's state, replacing that state whole
 * rather than copying it.
 */
package app.onboarding

import com.rl.transcribe.ui.setup.SetupEmailViewModel
import kotlinx.coroutines.flow.first

class EmailStateLoader(
    private val viewModel: SetupEmailViewModel,
) {

    suspend fun load() {
        // first() suspends until each flow emits once, so the state is written only after both
        // values arrive.
        val isEnabled = viewModel.settingsRepository.mailEnabledState.first()
        val address = viewModel.settingsRepository.mailAddressState.first()

        viewModel.uiState.value = SetupEmailViewState(
            isEmailEnabled = isEnabled,
            emailAddress = address
        )
    }


}
