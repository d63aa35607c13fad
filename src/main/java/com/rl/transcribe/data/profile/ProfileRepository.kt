/*
 * Reads and writes one user name string in a preferences DataStore under the key "name"; each read
 * takes the current snapshot with first() instead of observing later changes.
 */
package com.rl.transcribe.data.profile

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class ProfileRepository(
    private val preferenceDataStore: DataStore<Preferences>,
) {
    private val nameKey = stringPreferencesKey("name")

    suspend fun getName(): String? {
        val preferences = preferenceDataStore.data.first()
        return preferences[nameKey]
    }

    suspend fun hasNameSet(): Boolean {
        val preferences = preferenceDataStore.data.first()
        // An empty string still counts as set; only a missing key gives false.
        return preferences[nameKey] != null
    }

    suspend fun setName(name: String) {
        preferenceDataStore.edit { preferences ->
            preferences[nameKey] = name
        }
    }
}
