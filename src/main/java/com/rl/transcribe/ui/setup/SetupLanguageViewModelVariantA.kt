/*
 * Holds the language picker's state: the selected language id, read once from the repository at
 * creation, and the search text. Selecting a language updates the id in the state at once and then
 * stores the language in the repository from a coroutine.
 */
package com.rl.transcribe.ui.setup

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import language.Language
import app.onboarding.SetupLanguageViewState
import javax.inject.Inject

@HiltViewModel
class SetupLanguageViewModelVariantA @Inject constructor(
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    private val _uiState: MutableStateFlow<SetupLanguageViewState> = MutableStateFlow(
        SetupLanguageViewState()
    )

    val uiState: MutableStateFlow<SetupLanguageViewState> get() = _uiState

    init {
        viewModelScope.launch {
            // Reads selectedDetectLanguage.value a single time, so later repository changes are
            // not reflected in selectedLanguageId.
            _uiState.value = _uiState.value.copy(selectedLanguageId = settingsRepository.selectedDetectLanguage.value.id)
        }
    }

    fun onSearchQueryChanged(query: String) {
        // Only stores the query; any filtering is left to whoever reads uiState.
        _uiState.value = _uiState.value.copy(searchQuery = query)
    }

    fun selectLanguage(language: Language) {
        Log.d("Test", "Language selected: ${language.name}")
        // Set before the save, so the picker shows the choice even while the repository write is
        // still running.
        _uiState.value = _uiState.value.copy(selectedLanguageId = language.id)
        viewModelScope.launch {
            settingsRepository.setSelectedDetectLanguage(language)
        }
    }
}
