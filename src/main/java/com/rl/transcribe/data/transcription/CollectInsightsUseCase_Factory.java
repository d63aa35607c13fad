/*
 * Supplies CollectInsightsUseCase to Dagger. The constructor or create stores three providers, and
 * each get call pulls one value from each, casts it to its declared type and hands the three to
 * newInstance, which runs the use case constructor with the same argument order.
 */
package com.rl.transcribe.data.transcription;

import com.rl.transcribe.data.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import notification.NotificationService;

public final class CollectInsightsUseCase_Factory implements Factory {
  private final Provider transcriptionRepositoryProvider;

  private final Provider settingsRepositoryProvider;

  private final Provider notificationServiceProvider;

  public CollectInsightsUseCase_Factory(
      Provider transcriptionRepositoryProvider,
      Provider settingsRepositoryProvider,
      Provider notificationServiceProvider) {
    this.transcriptionRepositoryProvider = transcriptionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public CollectInsightsUseCase get() {
    // Every call builds a new use case and reads the providers in the order transcription,
    // settings, notification; because the providers are raw, a value of the wrong type surfaces
    // here as ClassCastException.
    return newInstance((TranscriptionRepository) transcriptionRepositoryProvider.get(), (SettingsRepository) settingsRepositoryProvider.get(), (NotificationService) notificationServiceProvider.get());
  }

  public static CollectInsightsUseCase_Factory create(
      Provider transcriptionRepositoryProvider,
      Provider settingsRepositoryProvider,
      Provider notificationServiceProvider) {
    return new CollectInsightsUseCase_Factory(transcriptionRepositoryProvider, settingsRepositoryProvider, notificationServiceProvider);
  }

  /**
   * Static and needing no factory instance, so code that already holds the three dependencies can
   * build the use case directly.
   */
  public static CollectInsightsUseCase newInstance(TranscriptionRepository transcriptionRepository,
      SettingsRepository settingsRepository, NotificationService notificationService) {
    return new CollectInsightsUseCase(transcriptionRepository, settingsRepository, notificationService);
  }
}
