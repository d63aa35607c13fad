package com.rl.transcribe.data.insights;

import dagger.internal.Factory;

import T8.a_2;

import com.rl.transcribe.data.api.TranscribeApi;
import com.rl.transcribe.data.settings.SettingsRepository;

public final class InsightsRepository_Factory implements Factory<InsightsRepository> {
  private final a_2<TranscribeApi> transcribeApiProvider;

  private final a_2<SettingsRepository> settingsRepositoryProvider;

  public InsightsRepository_Factory(a_2<TranscribeApi> transcribeApiProvider,
      a_2<SettingsRepository> settingsRepositoryProvider) {
    this.transcribeApiProvider = transcribeApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InsightsRepository get() {
    // Both providers are read on every call, so each get() builds a new repository from whatever
    // they return at that moment.
    return newInstance(transcribeApiProvider.get(), settingsRepositoryProvider.get());
  }

  public static InsightsRepository_Factory create(
      a_2<TranscribeApi> transcribeApiProvider,
      a_2<SettingsRepository> settingsRepositoryProvider) {
    return new InsightsRepository_Factory(transcribeApiProvider, settingsRepositoryProvider);
  }

  /**
   * Builds from instances the caller already holds, with no provider involved.
   */
  public static InsightsRepository newInstance(TranscribeApi transcribeApi,
      SettingsRepository settingsRepository) {
    return new InsightsRepository(transcribeApi, settingsRepository);
  }
}
