/*
 * Keeps the settings screen's state in one StateFlow fed from two sources. One-shot reads of pin
 * groups and theme happen in loadData, while long-lived collectors on the repository's
 * mail-enabled, alert and mail-address flows each patch a single field. The toggle handlers only
 * write to the repository and rely on those collectors to echo the stored value back; the address
 * handler also updates the state at once. Both init blocks run in declaration order at
 * construction, so loadData is launched before the collectors.
 */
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
import kotlinx.coroutines.flow.StateFlow
import app.settings.model.SettingsUiState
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
    /**
     * Read-only view of the same flow, so only this class can change the state.
     */
    val uiState: StateFlow<SettingsUiState> get() = _uiState

    // --- Init ---------------------------------------------------------------

    init {
        loadData()

        viewModelScope.launch {
            // collectLatest keeps this coroutine alive until viewModelScope is cleared. Each
            // emission copies only futureRecordingsEnabled, so fields set by other sources are
            // kept.
            settingsRepository.mailEnabledState.collectLatest { enabled ->
                _uiState.update { it.copy(futureRecordingsEnabled = enabled) }
            }

        }
    }

    /**
     * Each call launches a separate coroutine, so overlapping calls race and whichever finishes
     * last writes the pin settings.
     */
    fun loadData() {
        Log.d("Test", "LoadData")
        viewModelScope.launch {
            // Pins / theme
            val pins = pinRepository.getAllGroups()
            // first() takes the current theme and stops collecting, so later theme changes reach
            // the state only on the next loadData call.
            val theme = settingsRepository.themeFlow.first()

            // useFingerprint is always false here, and all four pin fields are replaced together.
            // update retries the copy if a collector changed the state in between, so no
            // concurrent field write is lost.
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

    // The alert and e-mail address rows show what is stored.
    init {
        viewModelScope.launch {
            settingsRepository.alertState.collectLatest { enabled ->
                _uiState.update { it.copy(alertsEnabled = enabled) }
            }
        }
        viewModelScope.launch {
            settingsRepository.mailAddressState.collectLatest { address ->
                _uiState.update { it.copy(emailAddress = address) }
            }
        }
    }

    /**
     * Leaves _uiState alone: alertsEnabled changes only when alertState emits the stored value.
     */
    fun onAlertCheckedChanged(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setAlertsEnabled(enabled) }
    }

    fun onEmailCheckedChanged(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setMailEnabled(enabled) }
    }

    fun onEmailAddressChanged(address: String) {
        // Set at once so the text field keeps up with typing; whatever mailAddressState emits
        // afterwards overwrites it.
        _uiState.update { it.copy(emailAddress = address) }
        viewModelScope.launch { settingsRepository.setMailAddress(address) }
    }

}
