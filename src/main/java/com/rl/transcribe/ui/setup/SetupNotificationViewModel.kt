/*
 * Holds the notification step's state, a SetupNotificationViewState built from the repository's
 * serviceEnabled value. It starts as false until the first load.
 */
package com.rl.transcribe.ui.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.onboarding.OnboardingRepository
import com.rl.transcribe.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.onboarding.SetupNotificationViewState
import javax.inject.Inject

@HiltViewModel
class SetupNotificationViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
    val onboardingRepository: OnboardingRepository,
) : ViewModel() {

    private val _uiState: MutableStateFlow<SetupNotificationViewState> = MutableStateFlow(
        SetupNotificationViewState(false)
    )

    val uiState: MutableStateFlow<SetupNotificationViewState> get() = _uiState

    init {
        loadServiceEnabled()
    }

    fun loadServiceEnabled() {
        viewModelScope.launch {
            // A one-time read of serviceEnabled.value that replaces the whole state; nothing keeps
            // it current between loads.
            _uiState.value = SetupNotificationViewState(settingsRepository.serviceEnabled.value)
        }
    }
}
