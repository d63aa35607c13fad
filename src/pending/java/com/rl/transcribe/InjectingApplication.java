package com.rl.transcribe;

import android.app.Application;

import androidx.lifecycle.I_2;

import androidx.lifecycle.P;

import com.rl.transcribe.data.settings.SettingsRepository;
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2;

import app.billing.SubscriptionService;

import A8.b_2;

import di.ComponentFactory;

import core.AppDependencies;

import io.objectbox.BoxStore;

import y8.f_2;

/**
 * Gets its component through componentManager and injects application fields in onCreate.
 */
public abstract class InjectingApplication extends Application implements b_2 {
   public final f_2 componentManager = new f_2(new ComponentFactory(24, this));
   public boolean injected = false;

   @Override
   public final Object a() {
      return this.componentManager.a();
   }

   // Injects the application's dependencies once before the platform callback runs.
   @Override
   public void onCreate() {
      // This guard stops a second onCreate call from rebuilding the dependencies.
      if(!this.injected) {
         this.injected = true;
         NavigationMarker injector = (NavigationMarker)this.componentManager.a();
         // Assumes the concrete class is TranscribeApplication; any other subclass throws
         // ClassCastException here.
         TranscribeApplication app = (TranscribeApplication)this;
         AppComponent appComponent = (AppComponent)injector;
         app.appDependencies = new AppDependencies();
         app.subscriptionService = (SubscriptionService)appComponent.subscriptionServiceProvider.get();
         app.experimentService = appComponent.createExperimentService();
         app.settingsRepository = (SettingsRepository)appComponent.settingsRepositoryProvider.get();
         app.externalScope = P.h(I_2.i);
         app.boxStore = (BoxStore)appComponent.boxStoreProvider.get();
         TranscriptionRepositoryV2 transcriptionRepository = (TranscriptionRepositoryV2)appComponent.transcriptionRepositoryProvider.get();
      }

      // Code that runs from super.onCreate onward can rely on the fields assigned above.
      super.onCreate();
   }
}
