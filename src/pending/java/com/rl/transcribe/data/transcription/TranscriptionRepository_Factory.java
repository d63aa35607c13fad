package com.rl.transcribe.data.transcription;

import H1.i;

import Ta.v_2;

import V8.c_2;

import com.rl.transcribe.data.api.TranscribeApi;

import n9.a_2;

public final class TranscriptionRepository_Factory implements c_2 {
  private final a_2 easyTranscribeApiProvider;

  private final a_2 preferenceDataStoreProvider;

  private final a_2 externalScopeProvider;

  public TranscriptionRepository_Factory(a_2 easyTranscribeApiProvider,
      a_2 preferenceDataStoreProvider,
      a_2 externalScopeProvider) {
    this.easyTranscribeApiProvider = easyTranscribeApiProvider;
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public TranscriptionRepository get() {
    // Arguments are passed in constructor order: API, data store, then scope. Every get() asks all
    // three providers again and returns a new repository.
    return newInstance((TranscribeApi) easyTranscribeApiProvider.get(), (i) preferenceDataStoreProvider.get(), (v_2) externalScopeProvider.get());
  }

  public static TranscriptionRepository_Factory create(
      a_2 easyTranscribeApiProvider,
      a_2 preferenceDataStoreProvider,
      a_2 externalScopeProvider) {
    return new TranscriptionRepository_Factory(easyTranscribeApiProvider, preferenceDataStoreProvider, externalScopeProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static TranscriptionRepository newInstance(TranscribeApi easyTranscribeApi,
      i preferenceDataStore, v_2 externalScope) {
    return new TranscriptionRepository(easyTranscribeApi, preferenceDataStore, externalScope);
  }
}
