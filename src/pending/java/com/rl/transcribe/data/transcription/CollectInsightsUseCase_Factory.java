package com.rl.transcribe.data.transcription;

import com.rl.transcribe.data.settings.SettingsRepository;

import V8.c_2;

import n9.a_2;

import notification.NotificationService;

public final class CollectInsightsUseCase_Factory implements c_2 {
  private final a_2 transcriptionRepositoryProvider;

  private final a_2 settingsRepositoryProvider;

  private final a_2 notificationServiceProvider;

  public CollectInsightsUseCase_Factory(
      a_2 transcriptionRepositoryProvider,
      a_2 settingsRepositoryProvider,
      a_2 notificationServiceProvider) {
    this.transcriptionRepositoryProvider = transcriptionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public CollectInsightsUseCase get() {
    // All three providers are read again on every call, so each get() builds a separate use case.
    // A provider returning the wrong type fails its cast here.
    return newInstance((TranscriptionRepository) transcriptionRepositoryProvider.get(), (SettingsRepository) settingsRepositoryProvider.get(), (NotificationService) notificationServiceProvider.get());
  }

  public static CollectInsightsUseCase_Factory create(
      a_2 transcriptionRepositoryProvider,
      a_2 settingsRepositoryProvider,
      a_2 notificationServiceProvider) {
    return new CollectInsightsUseCase_Factory(transcriptionRepositoryProvider, settingsRepositoryProvider, notificationServiceProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static CollectInsightsUseCase newInstance(TranscriptionRepository transcriptionRepository,
      SettingsRepository settingsRepository, NotificationService notificationService) {
    return new CollectInsightsUseCase(transcriptionRepository, settingsRepository, notificationService);
  }
}
