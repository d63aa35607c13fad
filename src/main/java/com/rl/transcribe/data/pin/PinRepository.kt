/*
 * Keeps at most one PIN string in a preferences DataStore under a single key. Each read takes the
 * first snapshot of the data flow, and each write goes through an edit transaction.
 */
package com.rl.transcribe.data.pin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class PinRepository(
    private val preferenceDataStore: DataStore<Preferences>
) {
    private val pinKey = stringPreferencesKey("pin")

    suspend fun deletePin() {
        preferenceDataStore.edit { preferences ->
            preferences.remove(pinKey)
        }
    }

    suspend fun getPin(): String? {
        // Returns null when no PIN has been stored, or after deletePin has removed it.
        return preferenceDataStore.data
            .first()[pinKey]
    }

    // The PIN codes set: none or the one PIN (SettingsViewModel.loadData).
    suspend fun getAllGroups(): List<String> = listOfNotNull(getPin())

    suspend fun hasSetupPin(): Boolean {
        return preferenceDataStore.data.first()[pinKey] != null
    }

    /**
     * Overwrites any existing PIN, and stores the value exactly as given with no format check.
     */
    suspend fun setPin(pin: String) {
        preferenceDataStore.edit { preferences ->
            preferences[pinKey] = pin
        }
    }
}
