/*
 * Builds InsightsRepository objects from a TranscribeApi and a SettingsRepository obtained through
 * Dagger providers. The factory keeps the two providers. On each get() it asks both for a value
 * and hands them to newInstance(), which calls the constructor. create() returns a new factory
 * each time rather than a shared one.
 */
package com.rl.transcribe.data.insights;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.rl.transcribe.data.api.TranscribeApi;
import com.rl.transcribe.data.settings.SettingsRepository;

public final class InsightsRepository_Factory implements Factory<InsightsRepository> {
  private final Provider<TranscribeApi> transcribeApiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public InsightsRepository_Factory(Provider<TranscribeApi> transcribeApiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.transcribeApiProvider = transcribeApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InsightsRepository get() {
    // The providers are asked on every call, not once at construction, so each repository gets
    // whatever they return at that moment.
    return newInstance(transcribeApiProvider.get(), settingsRepositoryProvider.get());
  }

  public static InsightsRepository_Factory create(
      Provider<TranscribeApi> transcribeApiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new InsightsRepository_Factory(transcribeApiProvider, settingsRepositoryProvider);
  }

  public static InsightsRepository newInstance(TranscribeApi transcribeApi,
      SettingsRepository settingsRepository) {
    return new InsightsRepository(transcribeApi, settingsRepository);
  }
}
