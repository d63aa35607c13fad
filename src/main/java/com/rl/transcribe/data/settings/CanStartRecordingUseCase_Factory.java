/*
 * Builds CanStartRecordingUseCase from a settings repository and a TranscriptionRepositoryV2, each
 * taken from its own provider. The constructor only stores the providers, so nothing is fetched
 * until get() runs. Every get() fetches both again and builds a new use case through newInstance.
 */
package com.rl.transcribe.data.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2;

public final class CanStartRecordingUseCase_Factory implements Factory<CanStartRecordingUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider;

  public CanStartRecordingUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.transcriptionRepositoryProvider = transcriptionRepositoryProvider;
  }

  @Override
  public CanStartRecordingUseCase get() {
    // Settings is resolved before the transcription repository because Java evaluates arguments
    // left to right.
    return newInstance(settingsRepositoryProvider.get(), transcriptionRepositoryProvider.get());
  }

  public static CanStartRecordingUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider) {
    return new CanStartRecordingUseCase_Factory(settingsRepositoryProvider, transcriptionRepositoryProvider);
  }

  /**
   * This is the constructor entry point shared by get() and by code that already holds both
   * dependencies.
   */
  public static CanStartRecordingUseCase newInstance(SettingsRepository settingsRepository,
      TranscriptionRepositoryV2 transcriptionRepository) {
    return new CanStartRecordingUseCase(settingsRepository, transcriptionRepository);
  }
}
