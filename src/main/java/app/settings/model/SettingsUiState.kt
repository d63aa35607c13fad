package app.settings.model

import settings.PinSettings

// State of the settings screen: e-mail of future recordings, alerts, e-mail address, PIN.
data class SettingsUiState(
    val futureRecordingsEnabled: Boolean = false,
    val alertsEnabled: Boolean = false,
    val emailAddress: String = "",
    val pinSettings: PinSettings = PinSettings()
)
