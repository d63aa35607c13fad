/*
 * Holds the language step's state, starting from a default SetupLanguageViewState.
 * SetupLanguageDetectCoroutine fills that state and runs once from init, then again on each
 * detectLanguage call.
 */
package com.rl.transcribe.ui.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.onboarding.SetupLanguageDetectCoroutine
import app.onboarding.SetupLanguageViewState
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class SetupLanguageViewModel @Inject constructor(
    settingsRepository: SettingsRepository,
) : ViewModel() {
    private val _uiState: MutableStateFlow<SetupLanguageViewState> = MutableStateFlow(
        SetupLanguageViewState()
    )

    /**
     * Typed as MutableStateFlow, so holders can assign the state as well as read it.
     */
    val uiState: MutableStateFlow<SetupLanguageViewState> get() = _uiState

    init {
        detectLanguage()
    }

    /**
     * Each call launches a new coroutine on viewModelScope, so repeated calls can run several
     * detections at the same time.
     */
    fun detectLanguage() {
        // The device language, or English when Language has none for it (SetupLanguageDetectCoroutine).
        viewModelScope.launch(block = SetupLanguageDetectCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
