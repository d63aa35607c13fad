/*
 * Saves the mail address to the repository, then copies it into the UI state and leaves the
 * enabled flag unchanged.
 */
package app.onboarding

import com.rl.transcribe.ui.setup.SetupEmailViewModel

class SetMailAddressAction(
    private val viewModel: SetupEmailViewModel,
    private val value: String,
) {

    suspend fun run() {
        viewModel.settingsRepository.setMailAddress(value)
        viewModel.uiState.value = viewModel.uiState.value.copy(emailAddress = value)
    }


}
