package com.rl.transcribe;

import com.rl.transcribe.data.onboarding.OnboardingUseCase;
import com.rl.transcribe.data.settings.SettingsRepository;

import b.k_2;

import d.b_2;

import h.l_2;

import app.recording.SubscriptionTrialManager;

/**
 * Callback whose behaviour depends on callbackIndex; the k_2 argument is not read.
 */
public final class MainActivityCallback implements b_2 {
   public final int callbackIndex;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity, int callbackIndex) {
      this.callbackIndex = callbackIndex;
      this.activity = activity;
   }

   // Index 0 injects the activity's dependencies once; any other index sets up the AppCompat delegate.
   @SuppressWarnings("unchecked")
   @Override
   public final void a(k_2 context) {
      switch (this.callbackIndex) {
         case 0: {
            MainActivity activity = this.activity;
            // The flag makes injection run at most once per activity, even if this callback fires
            // again.
            if(!activity.initialized) {
               activity.initialized = true;
               AppComponent singleton = ((ActivityComponent)(ComponentProvider)activity.a()).singleton;
               activity.onboardingUseCase = (OnboardingUseCase)singleton.onboardingUseCaseProvider.get();
               activity.experimentService = singleton.createExperimentService();
               SettingsRepository settingsRepository = (SettingsRepository)singleton.settingsRepositoryProvider.get();
               activity.subscriptionTrialManager = (SubscriptionTrialManager)singleton.subscriptionTrialManagerProvider.get();
            }
            return;
         }
         // Every index other than 0 lands here, so a new index needs its own case.
         default: {
            MainActivity activity = this.activity;
            l_2 delegate = activity.g();
            delegate.a();
            activity.getSavedStateRegistry().a("androidx:appcompat");
            delegate.c();
            return;
         }
      }
   }
}
