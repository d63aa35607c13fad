/*
 * Supplies ProfileRepository to Dagger: each get call reads the stored DataStore provider and
 * passes the value to newInstance, which runs the constructor.
 */
package com.rl.transcribe.data.profile;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory {
  private final Provider preferenceDataStoreProvider;

  public ProfileRepository_Factory(Provider preferenceDataStoreProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
  }

  @Override
  public ProfileRepository get() {
    // The provider is a raw type, so the cast is required, and a value that is not a DataStore
    // fails here with ClassCastException.
    return newInstance((DataStore) preferenceDataStoreProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider preferenceDataStoreProvider) {
    return new ProfileRepository_Factory(preferenceDataStoreProvider);
  }

  public static ProfileRepository newInstance(DataStore preferenceDataStore) {
    return new ProfileRepository(preferenceDataStore);
  }
}
