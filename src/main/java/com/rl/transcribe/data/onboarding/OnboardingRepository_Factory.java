/*
 * Builds OnboardingRepository objects for Dagger's Factory interface by taking a preferences
 * DataStore from the stored provider and passing it to the constructor. get() delegates to the
 * static newInstance, so the injection path and direct callers construct the repository the same
 * way.
 */
package com.rl.transcribe.data.onboarding;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  private final Provider<DataStore<Preferences>> preferenceDataStoreProvider;

  public OnboardingRepository_Factory(Provider<DataStore<Preferences>> preferenceDataStoreProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Each call builds a fresh repository; the factory itself caches nothing.
    return newInstance(preferenceDataStoreProvider.get());
  }

  public static OnboardingRepository_Factory create(
      Provider<DataStore<Preferences>> preferenceDataStoreProvider) {
    return new OnboardingRepository_Factory(preferenceDataStoreProvider);
  }

  public static OnboardingRepository newInstance(DataStore<Preferences> preferenceDataStore) {
    return new OnboardingRepository(preferenceDataStore);
  }
}
