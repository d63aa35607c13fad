package com.rl.transcribe.ui.settings.viewmodel

import analytics.AnalyticsService
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.pin.PinRepository
import com.rl.transcribe.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.INITIAL_SETTINGS_STATE
import settings.PinSettings
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val pinRepository: PinRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    // --- UI State -----------------------------------------------------------

    private val _uiState = MutableStateFlow(INITIAL_SETTINGS_STATE)

    // --- Init ---------------------------------------------------------------

    init {
        loadData()

        viewModelScope.launch {
            // collectLatest keeps running for the view model's lifetime and copies every change of
            // the flag into the state.
            settingsRepository.futureRecordingsEnabledFlow.collectLatest { enabled ->
                _uiState.update { it.copy(futureRecordingsEnabled = enabled) }
            }

        }
    }

    /**
     * May run many times; each call replaces only pinSettings and leaves the rest of the state as
     * it is.
     */
    fun loadData() {
        Log.d("Test", "LoadData")
        viewModelScope.launch {
            // Pins / theme
            val pins = pinRepository.getAllGroups()
            // first() takes one snapshot of the theme, so later theme changes reach pinSettings
            // only on the next load.
            val theme = settingsRepository.themeFlow.first()

            // update keeps the futureRecordingsEnabled value written by the collector, and
            // useFingerprint is always reset to false here.
            _uiState.update { state ->
                state.copy(
                    pinSettings = PinSettings(
                        useFingerprint = false,
                        dynamicColorsEnabled = theme.dynamicColorEnabled,
                        deviceOwnerEnabled = theme.deviceOwnerEnabled,
                        pinCodes = pins
                    )
                )
            }


        }
    }

}
