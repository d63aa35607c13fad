/*
 * Keeps onboarding progress in a Preferences DataStore as a flag for whether onboarding was shown
 * and an optional purpose string. Reads take the current snapshot with first(), and writes go
 * through edit.
 */
package com.rl.transcribe.data.onboarding

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class OnboardingRepository(
    private val preferenceDataStore: DataStore<Preferences>,
) {
    private val onboardingShownKey = booleanPreferencesKey("onboardingShown")
    private val purposeKey = stringPreferencesKey("purpose")

    /**
     * A missing key reads as false, so onboarding counts as not shown until setOnboardingShown has
     * run.
     */
    suspend fun hasOnboardingShown(): Boolean = preferenceDataStore.data.first()[onboardingShownKey] ?: false

    suspend fun setOnboardingShown() = preferenceDataStore.edit { it[onboardingShownKey] = true }

    suspend fun setPurpose(purpose: String) = preferenceDataStore.edit { it[purposeKey] = purpose }

    suspend fun getPurpose(): String? = preferenceDataStore.data.first()[purposeKey]
}
