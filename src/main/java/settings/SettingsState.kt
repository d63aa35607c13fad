package settings

import app.settings.model.SettingsUiState

// The PIN and theme part of the settings screen's state (SettingsViewModel.loadData).
data class PinSettings(
    val useFingerprint: Boolean = false,
    val dynamicColorsEnabled: Boolean = false,
    val deviceOwnerEnabled: Boolean = false,
    val pinCodes: List<String> = emptyList()
)

val INITIAL_SETTINGS_STATE = SettingsUiState()
