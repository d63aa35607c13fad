/*
 * Listener bound to one MainActivity, where the index chosen at construction picks between filling
 * the activity's fields from the application-wide component and preparing its AppCompat delegate.
 * Both branches act on that same activity instance.
 */
package com.rl.transcribe;

import com.rl.transcribe.data.onboarding.OnboardingUseCase;
import com.rl.transcribe.data.settings.SettingsRepository;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import app.recording.SubscriptionTrialManager;

/**
 * Callback whose behaviour depends on callbackIndex; the context argument is not read.
 */
public final class MainActivityCallback implements OnContextAvailableListener {
   public final int callbackIndex;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity, int callbackIndex) {
      this.callbackIndex = callbackIndex;
      this.activity = activity;
   }

   // Index 0 injects the activity's dependencies once; any other index sets up the AppCompat delegate.
   @SuppressWarnings("unchecked")
   @Override
   public final void onContextAvailable(Context context) {
      switch (this.callbackIndex) {
         case 0: {
            MainActivity activity = this.activity;
            // The initialized flag stops a repeated callback from replacing fields that are
            // already set.
            if(!activity.initialized) {
               activity.initialized = true;
               // The generated component must be an ActivityComponent, or this throws
               // ClassCastException; its singleton field supplies the application-wide providers.
               AppComponent singleton = ((ActivityComponent)(ComponentProvider)activity.generatedComponent()).singleton;
               activity.onboardingUseCase = (OnboardingUseCase)singleton.onboardingUseCaseProvider.get();
               activity.experimentService = singleton.analyticsService();
               SettingsRepository settingsRepository = (SettingsRepository)singleton.settingsRepositoryProvider.get();
               activity.subscriptionTrialManager = (SubscriptionTrialManager)singleton.subscriptionTrialManagerProvider.get();
            }
            return;
         }
         default: {
            MainActivity activity = this.activity;
            AppCompatDelegate delegate = activity.getDelegate();
            delegate.installViewFactory();
            // Restored AppCompat state under the androidx:appcompat key is consumed, so a later
            // lookup of that key finds nothing; null is passed when nothing was saved.
            delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
            return;
         }
      }
   }
}
