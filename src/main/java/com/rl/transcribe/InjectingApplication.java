/*
 * Application base that builds its dependency graph through ApplicationComponentManager and, on
 * the first onCreate, copies singletons from that graph into fields of TranscribeApplication.
 * generatedComponent forwards to the manager, and onCreate makes the same call to get the graph it
 * reads providers from. Injection finishes before super.onCreate, so anything the platform starts
 * from there already sees the fields filled.
 */
package com.rl.transcribe;

import android.app.Application;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.rl.transcribe.data.settings.SettingsRepository;
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2;

import app.billing.SubscriptionService;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ComponentFactory;

import core.AppDependencies;

import io.objectbox.BoxStore;


public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {
   /**
    * Built once per application instance and shared by generatedComponent and onCreate.
    */
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentFactory(24, this));
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   // Injects the application's dependencies once before the platform callback runs.
   @Override
   public void onCreate() {
      // The flag keeps a second onCreate call from fetching and reassigning the dependencies.
      if(!this.injected) {
         this.injected = true;
         NavigationMarker injector = (NavigationMarker)this.componentManager.generatedComponent();
         // Any subclass other than TranscribeApplication fails here with ClassCastException.
         TranscribeApplication app = (TranscribeApplication)this;
         AppComponent appComponent = (AppComponent)injector;
         app.appDependencies = new AppDependencies();
         app.subscriptionService = (SubscriptionService)appComponent.subscriptionServiceProvider.get();
         app.experimentService = appComponent.analyticsService();
         app.settingsRepository = (SettingsRepository)appComponent.settingsRepositoryProvider.get();
         // The scope follows the whole process's lifecycle, not any single activity.
         app.externalScope = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
         app.boxStore = (BoxStore)appComponent.boxStoreProvider.get();
         TranscriptionRepositoryV2 transcriptionRepository = (TranscriptionRepositoryV2)appComponent.transcriptionRepositoryProvider.get();
      }

      super.onCreate();
   }
}
