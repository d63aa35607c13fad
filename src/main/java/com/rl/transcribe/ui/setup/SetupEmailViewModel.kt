/*
 * Holds the onboarding e-mail step's state as a snapshot of the repository's mail-enabled flag and
 * address, taken in init and on each loadEmailState call. Writes go straight to the repository
 * without touching the snapshot, so the state shows them only after the next load.
 */
package com.rl.transcribe.ui.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.onboarding.SetupEmailViewState
import app.onboarding.SetMailAddressAction
import javax.inject.Inject

@HiltViewModel
class SetupEmailViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    private val _uiState: MutableStateFlow<SetupEmailViewState> = MutableStateFlow(
        SetupEmailViewState(isEmailEnabled = false, emailAddress = "")
    )

    /**
     * Typed as MutableStateFlow, so any holder can also assign the state directly.
     */
    val uiState: MutableStateFlow<SetupEmailViewState> get() = _uiState

    init {
        loadEmailState()
    }

    fun loadEmailState() {
        viewModelScope.launch {
            // Reads .value once from each repository state without collecting, so later changes
            // are not followed.
            _uiState.value = SetupEmailViewState(
                isEmailEnabled = settingsRepository.mailEnabledState.value,
                emailAddress = settingsRepository.mailAddressState.value,
            )
        }
    }

    fun setEmailEnabled(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.setMailEnabled(enabled)
        }
    }

    /** Stores the address as typed (SetupEmailLambda, the e-mail field). */
    suspend fun setEmail(email: String) {
        // Delegates to SetMailAddressAction with this view model and the raw text; no trimming or
        // checks happen here.
        SetMailAddressAction(this, email).run()
    }

    fun onEmailChanged(email: String) {
        // Launching on viewModelScope lets non-suspending callers use setEmail; each call starts
        // its own coroutine.
        viewModelScope.launch { setEmail(email) }
    }
}
