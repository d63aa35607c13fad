/*
 * Keeps user settings in a Preferences DataStore and mirrors most of them in MutableStateFlows, so
 * callers can observe them or read them without suspending. When the class is built, a coroutine
 * in the external scope reads each key once and fills the flows, using defaults for keys that are
 * absent. Until that coroutine finishes, the flows hold their constructor defaults. Every setter
 * except setSelectedAppStyle writes to the DataStore first and updates its flow only after the
 * edit returns, so an edit that throws leaves the flow unchanged. The app style is kept in a
 * companion-level string cache rather than a flow.
 */
package com.rl.transcribe.data.settings

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import language.Language
import app.options.ui.TextSize

class SettingsRepository(
    private val preferenceDataStore: DataStore<Preferences>,
    private val externalScope: CoroutineScope
) {

    companion object {

        const val initialFreeDailyMinutes = 5.0f

        // Cached copy of the selected style so that it can be read without suspending
        var selectedStyle: String? = null

        /**
         * Public keys let other code read and write the same entries directly, which bypasses the
         * flows held here.
         */
        val alertSettingKey = booleanPreferencesKey("alert_setting")
        val mailEnabledKey = booleanPreferencesKey("mail_enabled_setting")
        val mailAddressKey = stringPreferencesKey("mail_address_setting")
        val serviceEnabledKey = booleanPreferencesKey("service_enabled_setting")
        val purchaseTokenKey = stringPreferencesKey("purchase_token")
        val showTourDialogKey = booleanPreferencesKey("show_tour_dialog")
        val hasTrackedInstallkey = booleanPreferencesKey("has_tracked_install")
        private val lastUsedDateKey = stringPreferencesKey("last_used_date")

        /**
         * The transcription count is stored as a string and the text size as a float, so every
         * read and write must use these same types.
         */
        internal val selectedDetectLanguageKey = stringPreferencesKey("selected_detect_language")
        internal val transcriptionCountKey = stringPreferencesKey("transcription_count")
        internal val selectedTextSizeKey = floatPreferencesKey("selected_text_size")
    }

    /**
     * This key is per instance, but it names the same stored entry that feeds the shared companion
     * cache.
     */
    private val selectedAppStyleKey = stringPreferencesKey("selected_app_style")

    private val _alertState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val alertState
        get() = _alertState

    private val _mailEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val mailEnabledState
        get() = _mailEnabledState

    private val _mailAddressState: MutableStateFlow<String> = MutableStateFlow("")
    val mailAddressState
        get() = _mailAddressState

    private val _serviceEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val serviceEnabled
        get() = _serviceEnabled

    /**
     * Null means no token has been loaded. After setPurchaseToken(null), the stored value is "",
     * so a later load yields "" rather than null, and the premium log line treats both as not
     * premium.
     */
    private val _purchaseToken: MutableStateFlow<String?> = MutableStateFlow(null)
    val purchaseToken
        get() = _purchaseToken

    private val _showTourDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showTourDialog
        get() = _showTourDialog

    /**
     * This flow stays null until the initial load reaches this key, and false is set only when the
     * key is absent. A null value therefore means the load has not got this far.
     */
    private val _hasTrackedInstall: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val hasTrackedInstall
        get() = _hasTrackedInstall

    private val _selectedDetectLanguage: MutableStateFlow<Language> =
        MutableStateFlow(Language.English)
    val selectedDetectLanguage
        get() = _selectedDetectLanguage

    private val _transcriptionCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val transcriptionCount
        get() = _transcriptionCount

    private val _selectedTextSize: MutableStateFlow<TextSize> = MutableStateFlow(TextSize.Medium)
    val selectedTextSize
        get() = _selectedTextSize

    // Read by SettingsViewModel.loadData; nothing stores a dynamic-colour or device-owner flag.
    val themeFlow = MutableStateFlow(ThemeSettings())

    init {
        // Each key is read with its own data.first() call, and each call takes a fresh snapshot,
        // so a write made during the load can be seen by some reads and not by others.
        externalScope.launch {
            selectedStyle = preferenceDataStore.data.first()[selectedAppStyleKey] ?: "Classic"
            _alertState.value = preferenceDataStore.data.first()[alertSettingKey] ?: false
            _mailEnabledState.value = preferenceDataStore.data.first()[mailEnabledKey] ?: false
            _mailAddressState.value = preferenceDataStore.data.first()[mailAddressKey] ?: ""
            _serviceEnabled.value = preferenceDataStore.data.first()[serviceEnabledKey] ?: false
            _purchaseToken.value = preferenceDataStore.data.first()[purchaseTokenKey]
            Log.d("Test", "Settings: premium: ${!_purchaseToken.value.isNullOrEmpty()}")
            _showTourDialog.value = preferenceDataStore.data.first()[showTourDialogKey] ?: true
            // toInt throws NumberFormatException on a non-numeric string. That would end this
            // coroutine, and every later flow would keep its default.
            _transcriptionCount.value =
                preferenceDataStore.data.first()[transcriptionCountKey]?.toInt() ?: 0
            // The stored code, or "en" when absent, is re-read for each entry compared. If no
            // entry has that code, first throws, and the text size and install flag are never
            // loaded.
            _selectedDetectLanguage.value = Language.entries.toTypedArray().first {
                it.code == (preferenceDataStore.data.first()[selectedDetectLanguageKey] ?: "en")
            }
            // Float equality picks the size. For example, a stored 1.3f that matches no entry's
            // size falls back to Medium.
            val textSize = preferenceDataStore.data.first()[selectedTextSizeKey] ?: 1f
            _selectedTextSize.value =
                TextSize.entries.firstOrNull {
                    it.size == textSize
                } ?: TextSize.Medium
            _hasTrackedInstall.value =
                preferenceDataStore.data.first()[hasTrackedInstallkey] ?: false
        }
    }

    /**
     * This reads the stored value on each call rather than using the selectedStyle cache.
     */
    suspend fun getSelectedAppStyle(): String =
        preferenceDataStore.data.first()[selectedAppStyleKey] ?: "Classic"

    suspend fun incrementTranscriptionCount() {
        // The new count comes from the flow, not from storage. With the flow at 7, this writes "8"
        // and then publishes 8.
        val count = _transcriptionCount.value + 1
        preferenceDataStore.edit { settings ->
            settings[transcriptionCountKey] = count.toString()
        }
        _transcriptionCount.value = count
    }

    suspend fun setAlertsEnabled(enabled: Boolean) {
        preferenceDataStore.edit { settings ->
            settings[alertSettingKey] = enabled
        }
        _alertState.value = enabled
    }

    suspend fun setHasTrackedInstall(enabled: Boolean) {
        preferenceDataStore.edit { settings ->
            settings[hasTrackedInstallkey] = enabled
        }
        _hasTrackedInstall.value = enabled
    }

    suspend fun setMailAddress(address: String) {
        preferenceDataStore.edit { settings ->
            settings[mailAddressKey] = address
        }
        _mailAddressState.value = address
    }

    suspend fun setMailEnabled(enabled: Boolean) {
        preferenceDataStore.edit { settings ->
            settings[mailEnabledKey] = enabled
        }
        _mailEnabledState.value = enabled
    }

    suspend fun setPurchaseToken(token: String?) {
        preferenceDataStore.edit { settings ->
            settings[purchaseTokenKey] = token ?: ""
        }
        _purchaseToken.value = token
    }

    suspend fun setSelectedAppStyle(style: String) {
        // The cache is updated before the write, so non-suspending readers see the new style at
        // once, even if the edit then throws.
        selectedStyle = style
        preferenceDataStore.edit { settings ->
            settings[selectedAppStyleKey] = style
        }
    }

    suspend fun setSelectedDetectLanguage(language: Language) {
        preferenceDataStore.edit { settings ->
            settings[selectedDetectLanguageKey] = language.code
        }
        _selectedDetectLanguage.value = language
    }

    suspend fun setSelectedTextSize(textSize: TextSize) {
        preferenceDataStore.edit { settings ->
            settings[selectedTextSizeKey] = textSize.size
        }
        _selectedTextSize.value = textSize
    }

    suspend fun setServiceEnabled(enabled: Boolean) {
        preferenceDataStore.edit { settings ->
            settings[serviceEnabledKey] = enabled
        }
        _serviceEnabled.value = enabled
    }

    suspend fun setShowTourDialog(show: Boolean) {
        preferenceDataStore.edit { settings ->
            settings[showTourDialogKey] = show
        }
        _showTourDialog.value = show
    }
}
