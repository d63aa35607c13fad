/*
 * Assembles OnboardingUseCase from four providers: the onboarding repository, the PIN repository,
 * the settings repository and a SubscriptionTrialManager. get() asks each provider for a value and
 * hands the values to the static newInstance, which is the only place the constructor is called.
 * create() is a static wrapper around the constructor, so callers can build the factory without
 * using new.
 */
package com.rl.transcribe.data.onboarding;

import app.recording.SubscriptionTrialManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.rl.transcribe.data.pin.PinRepository;
import com.rl.transcribe.data.settings.SettingsRepository;

public final class OnboardingUseCase_Factory implements Factory<OnboardingUseCase> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<PinRepository> pinRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Supplies the SubscriptionTrialManager passed as the use case's fourth constructor argument.
   */
  private final Provider<SubscriptionTrialManager> experimentServiceProvider;

  public OnboardingUseCase_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<PinRepository> pinRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionTrialManager> experimentServiceProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.pinRepositoryProvider = pinRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.experimentServiceProvider = experimentServiceProvider;
  }

  @Override
  public OnboardingUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // onboarding, PIN, settings, then trial manager. If a provider throws, the later providers are
    // never called and no use case is built.
    return newInstance(onboardingRepositoryProvider.get(), pinRepositoryProvider.get(), settingsRepositoryProvider.get(), experimentServiceProvider.get());
  }

  public static OnboardingUseCase_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<PinRepository> pinRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionTrialManager> experimentServiceProvider) {
    return new OnboardingUseCase_Factory(onboardingRepositoryProvider, pinRepositoryProvider, settingsRepositoryProvider, experimentServiceProvider);
  }

  public static OnboardingUseCase newInstance(OnboardingRepository onboardingRepository,
      PinRepository pinRepository, SettingsRepository settingsRepository,
      SubscriptionTrialManager experimentService) {
    return new OnboardingUseCase(onboardingRepository, pinRepository, settingsRepository, experimentService);
  }
}
