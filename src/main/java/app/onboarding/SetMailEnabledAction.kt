/*
 * Saves the mail enabled flag to the repository, then copies it into the UI state and leaves the
 * address unchanged.
 */
package app.onboarding

import com.rl.transcribe.ui.setup.SetupEmailViewModel

class SetMailEnabledAction(
    private val viewModel: SetupEmailViewModel,
    private val enabled: Boolean,
) {

    suspend fun run() {
        viewModel.settingsRepository.setMailEnabled(enabled)
        viewModel.uiState.value = viewModel.uiState.value.copy(isEmailEnabled = enabled)
    }


}
