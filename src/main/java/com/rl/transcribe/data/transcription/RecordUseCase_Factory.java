/*
 * Builds RecordUseCase from seven providers: the voice recorder, TranscriptionRepositoryV2, a
 * CoroutineScope, FinaliseTranscriptionUseCase, the settings repository, the analytics service and
 * TranscribeApi. The constructor keeps the providers unresolved. get() resolves all seven in
 * parameter order and passes them to the static newInstance, the single place the constructor is
 * called. FinaliseTranscriptionUseCase is itself built from a transcription repository and a
 * settings repository, so whether RecordUseCase and its finalise step share those objects depends
 * on how the providers are bound.
 */
package com.rl.transcribe.data.transcription;

import com.rl.transcribe.data.api.TranscribeApi;
import com.rl.transcribe.data.settings.SettingsRepository;

import dagger.internal.Factory;

import analytics.AnalyticsService;

import javax.inject.Provider;

import speech.VoiceRecorder;

import kotlinx.coroutines.CoroutineScope;

public final class RecordUseCase_Factory implements Factory<RecordUseCase> {
  private final Provider<VoiceRecorder> voiceRecorderProvider;

  private final Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Supplies a fully built finalise use case rather than its parts, so RecordUseCase receives it
   * as one constructor argument.
   */
  private final Provider<FinaliseTranscriptionUseCase> finaliseTranscriptionUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<TranscribeApi> transcribeApiProvider;

  public RecordUseCase_Factory(Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<FinaliseTranscriptionUseCase> finaliseTranscriptionUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TranscribeApi> transcribeApiProvider) {
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.transcriptionRepositoryProvider = transcriptionRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.finaliseTranscriptionUseCaseProvider = finaliseTranscriptionUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.transcribeApiProvider = transcribeApiProvider;
  }

  @Override
  public RecordUseCase get() {
    // Resolution runs left to right in constructor order. If any provider throws, the providers
    // after it are not called and no use case is built.
    return newInstance(voiceRecorderProvider.get(), transcriptionRepositoryProvider.get(), externalScopeProvider.get(), finaliseTranscriptionUseCaseProvider.get(), settingsRepositoryProvider.get(), analyticsServiceProvider.get(), transcribeApiProvider.get());
  }

  public static RecordUseCase_Factory create(Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<TranscriptionRepositoryV2> transcriptionRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<FinaliseTranscriptionUseCase> finaliseTranscriptionUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TranscribeApi> transcribeApiProvider) {
    return new RecordUseCase_Factory(voiceRecorderProvider, transcriptionRepositoryProvider, externalScopeProvider, finaliseTranscriptionUseCaseProvider, settingsRepositoryProvider, analyticsServiceProvider, transcribeApiProvider);
  }

  /**
   * The parameter order must match RecordUseCase's constructor exactly. Any change to this list
   * must be mirrored in get(), create() and the constructor of this class.
   */
  public static RecordUseCase newInstance(VoiceRecorder voiceRecorder,
      TranscriptionRepositoryV2 transcriptionRepository, CoroutineScope externalScope,
      FinaliseTranscriptionUseCase finaliseTranscriptionUseCase,
      SettingsRepository settingsRepository, AnalyticsService analyticsService,
      TranscribeApi transcribeApi) {
    return new RecordUseCase(voiceRecorder, transcriptionRepository, externalScope, finaliseTranscriptionUseCase, settingsRepository, analyticsService, transcribeApi);
  }
}
