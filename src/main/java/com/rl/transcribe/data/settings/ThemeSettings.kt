package com.rl.transcribe.data.settings

// What SettingsRepository.themeFlow gives: no setting stores either flag, so both stay off.
data class ThemeSettings(
    val dynamicColorEnabled: Boolean = false,
    val deviceOwnerEnabled: Boolean = false
)
