/*
 * Produces PinRepository objects from a preferences DataStore provider: get() fetches the store
 * and defers to the static newInstance, which calls the constructor.
 */
package com.rl.transcribe.data.pin;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinRepository_Factory implements Factory<PinRepository> {
  private final Provider<DataStore<Preferences>> preferenceDataStoreProvider;

  public PinRepository_Factory(Provider<DataStore<Preferences>> preferenceDataStoreProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
  }

  @Override
  public PinRepository get() {
    // The store is fetched again on every call, and each get() returns a separate repository
    // object.
    return newInstance(preferenceDataStoreProvider.get());
  }

  public static PinRepository_Factory create(
      Provider<DataStore<Preferences>> preferenceDataStoreProvider) {
    return new PinRepository_Factory(preferenceDataStoreProvider);
  }

  public static PinRepository newInstance(DataStore<Preferences> preferenceDataStore) {
    return new PinRepository(preferenceDataStore);
  }
}
