/*
 * Builds SettingsRepository from a preferences DataStore and a CoroutineScope, each fetched from a
 * provider. Both get() and direct callers go through the static newInstance, which is the only
 * place the constructor is called.
 */
package com.rl.transcribe.data.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<DataStore<Preferences>> preferenceDataStoreProvider;

  /**
   * Supplies the scope passed as the repository's second constructor argument; what runs in that
   * scope is decided inside SettingsRepository.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public SettingsRepository_Factory(
      Provider<DataStore<Preferences>> preferenceDataStoreProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SettingsRepository get() {
    // Both providers are queried on every call, the DataStore first.
    return newInstance(preferenceDataStoreProvider.get(), externalScopeProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<DataStore<Preferences>> preferenceDataStoreProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new SettingsRepository_Factory(preferenceDataStoreProvider, externalScopeProvider);
  }

  public static SettingsRepository newInstance(DataStore<Preferences> preferenceDataStore,
      CoroutineScope externalScope) {
    return new SettingsRepository(preferenceDataStore, externalScope);
  }
}
