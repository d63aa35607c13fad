/*
 * Builds TranscriptionRepositoryV2 from five providers: a CoroutineScope, an ObjectBox BoxStore, a
 * preferences DataStore, TranscribeApi and the settings repository. get() resolves each provider
 * on every call, in constructor order, and forwards the values to the static newInstance, which
 * alone invokes the constructor. The repository therefore combines an object database, key-value
 * preferences, the remote API and settings. Whether it shares one DataStore with
 * SettingsRepository depends on how that provider is bound.
 */
package com.rl.transcribe.data.transcription;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.rl.transcribe.data.api.TranscribeApi;
import com.rl.transcribe.data.settings.SettingsRepository;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TranscriptionRepositoryV2_Factory implements Factory<TranscriptionRepositoryV2> {
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * BoxStore is ObjectBox's database handle; this factory only passes it through and never opens
   * or closes it.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<DataStore<Preferences>> preferenceDataStoreProvider;

  private final Provider<TranscribeApi> transcribeApiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TranscriptionRepositoryV2_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<DataStore<Preferences>> preferenceDataStoreProvider,
      Provider<TranscribeApi> transcribeApiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.transcribeApiProvider = transcribeApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TranscriptionRepositoryV2 get() {
    // Every call builds a new repository; any sharing of a single instance has to come from how
    // this factory is used, not from the factory itself.
    return newInstance(externalScopeProvider.get(), boxStoreProvider.get(), preferenceDataStoreProvider.get(), transcribeApiProvider.get(), settingsRepositoryProvider.get());
  }

  public static TranscriptionRepositoryV2_Factory create(
      Provider<CoroutineScope> externalScopeProvider, Provider<BoxStore> boxStoreProvider,
      Provider<DataStore<Preferences>> preferenceDataStoreProvider,
      Provider<TranscribeApi> transcribeApiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TranscriptionRepositoryV2_Factory(externalScopeProvider, boxStoreProvider, preferenceDataStoreProvider, transcribeApiProvider, settingsRepositoryProvider);
  }

  public static TranscriptionRepositoryV2 newInstance(CoroutineScope externalScope,
      BoxStore boxStore, DataStore<Preferences> preferenceDataStore, TranscribeApi transcribeApi,
      SettingsRepository settingsRepository) {
    return new TranscriptionRepositoryV2(externalScope, boxStore, preferenceDataStore, transcribeApi, settingsRepository);
  }
}
