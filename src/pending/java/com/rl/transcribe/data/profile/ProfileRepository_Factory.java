package com.rl.transcribe.data.profile;

import H1.i;

import V8.c_2;

import n9.a_2;

public final class ProfileRepository_Factory implements c_2 {
  private final a_2 preferenceDataStoreProvider;

  public ProfileRepository_Factory(a_2 preferenceDataStoreProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call builds a new ProfileRepository from a fresh get() on the provider. The cast throws
    // ClassCastException if the provider yields another type.
    return newInstance((i) preferenceDataStoreProvider.get());
  }

  public static ProfileRepository_Factory create(
      a_2 preferenceDataStoreProvider) {
    return new ProfileRepository_Factory(preferenceDataStoreProvider);
  }

  public static ProfileRepository newInstance(i preferenceDataStore) {
    return new ProfileRepository(preferenceDataStore);
  }
}
