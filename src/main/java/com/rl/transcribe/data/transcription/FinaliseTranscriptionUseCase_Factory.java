/*
 * Builds FinaliseTranscriptionUseCase from a TranscriptionRepositoryV2 and a SettingsRepository.
 * The constructor only stores the two providers. get() resolves them, transcription first, and
 * passes both to the static newInstance, so every get() yields a new use case. create() wraps the
 * constructor for callers that want a static entry point.
 */
package com.rl.transcribe.data.transcription;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.rl.transcribe.data.settings.SettingsRepository;

public final class FinaliseTranscriptionUseCase_Factory implements Factory<FinaliseTranscriptionUseCase> {
  private final Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FinaliseTranscriptionUseCase_Factory(
      Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.transcriptionRepositoryProvider = transcriptionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public FinaliseTranscriptionUseCase get() {
    return newInstance(transcriptionRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static FinaliseTranscriptionUseCase_Factory create(
      Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FinaliseTranscriptionUseCase_Factory(transcriptionRepositoryProvider, settingsRepositoryProvider);
  }

  public static FinaliseTranscriptionUseCase newInstance(
      TranscriptionRepositoryV2 transcriptionRepository, SettingsRepository settingsRepository) {
    // The transcription repository comes first and the settings repository second, matching the
    // use case's constructor. The two have different types, so swapping them does not compile.
    return new FinaliseTranscriptionUseCase(transcriptionRepository, settingsRepository);
  }
}
