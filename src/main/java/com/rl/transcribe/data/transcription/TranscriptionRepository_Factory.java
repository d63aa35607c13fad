/*
 * Supplies TranscriptionRepository to Dagger from three providers: the TranscribeApi, the
 * preference DataStore and a CoroutineScope. Each get call reads all three providers, casts the
 * results and forwards them to newInstance, which passes them unchanged to the repository
 * constructor.
 */
package com.rl.transcribe.data.transcription;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import com.rl.transcribe.data.api.TranscribeApi;

import javax.inject.Provider;

public final class TranscriptionRepository_Factory implements Factory {
  private final Provider easyTranscribeApiProvider;

  private final Provider preferenceDataStoreProvider;

  /**
   * Supplies the scope handed to the repository as externalScope; how long it lives is set by
   * whatever binds this provider.
   */
  private final Provider externalScopeProvider;

  public TranscriptionRepository_Factory(Provider easyTranscribeApiProvider,
      Provider preferenceDataStoreProvider,
      Provider externalScopeProvider) {
    this.easyTranscribeApiProvider = easyTranscribeApiProvider;
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public TranscriptionRepository get() {
    // The argument order must match newInstance and the constructor: API first, then DataStore,
    // then scope.
    return newInstance((TranscribeApi) easyTranscribeApiProvider.get(), (DataStore) preferenceDataStoreProvider.get(), (CoroutineScope) externalScopeProvider.get());
  }

  public static TranscriptionRepository_Factory create(
      Provider easyTranscribeApiProvider,
      Provider preferenceDataStoreProvider,
      Provider externalScopeProvider) {
    return new TranscriptionRepository_Factory(easyTranscribeApiProvider, preferenceDataStoreProvider, externalScopeProvider);
  }

  public static TranscriptionRepository newInstance(TranscribeApi easyTranscribeApi,
      DataStore preferenceDataStore, CoroutineScope externalScope) {
    return new TranscriptionRepository(easyTranscribeApi, preferenceDataStore, externalScope);
  }
}
