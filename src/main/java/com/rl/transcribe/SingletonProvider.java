/*
 * Builds the app-wide objects of the app component, one kind per index from 0 to 10, on each get()
 * call. Many cases fetch their dependencies back through the app component's providers (settings,
 * box store, transcription, PIN, trial manager), so the order of creation follows those calls
 * rather than the index. Most cases take the process lifecycle's coroutine scope as their
 * long-lived scope. Case 2 opens the ObjectBox store after checking the files directory on disk.
 */
package com.rl.transcribe;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import app.billing.SubscriptionService;
import app.recording.SubscriptionTrialManager;
import speech.VoiceRecorder;

import com.rl.transcribe.data.feedback.FeedbackRepository;
import com.rl.transcribe.data.insights.InsightsRepository;
import com.rl.transcribe.data.model.MyObjectBox;
import com.rl.transcribe.data.onboarding.OnboardingRepository;
import com.rl.transcribe.data.onboarding.OnboardingUseCase;
import com.rl.transcribe.data.pin.PinRepository;
import com.rl.transcribe.data.settings.SettingsRepository;
import com.rl.transcribe.data.transcription.RecordUseCase;
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2;
import com.rl.transcribe.data.transcription.TranscriptionRepository;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import java.io.File;
import java.lang.reflect.Method;

public final class SingletonProvider implements Provider<Object> {
    public final AppComponent singleton;

    /**
     * Fixed at construction, so a given provider always builds the same kind of object.
     */
    public final int index;

    public SingletonProvider(AppComponent singletonParam, int indexParam) {
        this.singleton = singletonParam;
        this.index = indexParam;
    }

    @Override
    public final Object get() {
        AppComponent singleton = this.singleton;
        int index = this.index;
        switch (index) {
            case 0:
                // Needs SettingsRepository from its provider, so a settings object is fetched or
                // built before the service itself.
                return
                        new SubscriptionService(
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singleton.context),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get(),
                                LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()),
                                singleton.analyticsService());

            case 1:
                // Uses provideDataStore(), as do cases 3, 5, 6 and 10, so these repositories all
                // read and write through whatever store that method returns.
                return
                        new SettingsRepository(
                                singleton.provideDataStore(),
                                LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()));

            // Each call for this index opens a new BoxStore; boxStoreProvider caches the one store.
            case 2: {
                // Opens the ObjectBox store in the "objectbox" folder of the app's files directory.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singleton.context);
                BoxStoreBuilder builder = MyObjectBox.builder();
                Object applicationContext;
                try {
                    // getApplicationContext is called by reflection on the Application's runtime
                    // class; any failure, including a missing method, is rethrown as
                    // RuntimeException with the cause attached.
                    applicationContext = application.getClass().getMethod("getApplicationContext").invoke(application);
                } catch (Exception e) {
                    throw new RuntimeException("context must be a valid Android Context", e);
                }
                builder.androidContext(applicationContext);
                File filesDir;
                try {
                    Method getFilesDir = application.getClass().getMethod("getFilesDir");
                    filesDir = (File) getFilesDir.invoke(application);
                    // A null files directory gets exactly one more call; a second null ends in the
                    // IllegalStateException below.
                    if (filesDir == null) {
                        System.err.println("getFilesDir() returned null - retrying once...");
                        filesDir = (File) getFilesDir.invoke(application);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                            e);
                }
                if (filesDir == null) {
                    throw new IllegalStateException("Android files dir is null");
                }
                // The files directory must already exist; only the objectbox folder inside it is
                // created here, never the files directory itself.
                if (!filesDir.exists()) {
                    throw new IllegalStateException("Android files dir does not exist");
                }
                String name = "objectbox";
                File baseDir = new File(filesDir, "objectbox");
                // The result of mkdir() is ignored; success is judged by exists() afterwards, so
                // the folder counts as ready whenever it exists after the call.
                if (!baseDir.exists()) {
                    baseDir.mkdir();
                    if (!baseDir.exists()) {
                        throw new RuntimeException("Could not init Android base dir at " + baseDir.getAbsolutePath());
                    }
                }
                // A plain file named objectbox in the files directory stops the store from opening
                // here and is not removed.
                if (!baseDir.isDirectory()) {
                    throw new RuntimeException("Android base dir is not a dir: " + baseDir.getAbsolutePath());
                }
                // androidContext set the base dir above, so the default store lives at
                // <filesDir>/objectbox/objectbox.
                builder.name(name);
                return builder.build();
            }
            case 3:
                // The store is read through boxStoreProvider, so building the first transcription
                // repository also opens the ObjectBox store of case 2.
                return
                        new TranscriptionRepositoryV2(
                                LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()),
                                (BoxStore) this.singleton.boxStoreProvider.get(),
                                singleton.provideDataStore(),
                                AppComponent.createTranscribeApi(singleton),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get());
            case 4:
                // A new VoiceRecorder is built on each get(), while the transcription repository
                // comes from its provider and must be a TranscriptionRepositoryV2, or the cast
                // throws ClassCastException.
                return
                        new RecordUseCase(
                                new VoiceRecorder(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singleton.context),
                                        LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get())
                                ),
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get(),
                                LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()),
                                AppComponent.createFinaliseTranscriptionUseCase(singleton),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get(),
                                singleton.analyticsService(),
                                AppComponent.createTranscribeApi(singleton));

            // A new OnboardingRepository is created each time.
            case 5:
                // The PIN, settings and trial manager come from their providers, so building this
                // use case may first build those objects.
                return
                        new OnboardingUseCase(
                                new OnboardingRepository(singleton.provideDataStore()),
                                (PinRepository) this.singleton.pinRepositoryProvider.get(),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get(),
                                (SubscriptionTrialManager) this.singleton.subscriptionTrialManagerProvider.get());
            case 6:
                return
                        new PinRepository(singleton.provideDataStore());
            case 7: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.context);
                // provideContext must not yield null; a null context throws NullPointerException
                // with the non-nullable @Provides message.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return
                        new SubscriptionTrialManager(context);
            }
            case 8:
                // createTranscribeApi is called here rather than read from a provider, as in cases
                // 3, 4 and 10.
                return
                        new InsightsRepository(
                                AppComponent.createTranscribeApi(singleton),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get());
            case 9:
                // Takes no dependencies.
                return
                        new FeedbackRepository();
            case 10:
                // Unlike the V2 repository of case 3, this one gets no box store and no settings.
                return
                        new TranscriptionRepository(
                                AppComponent.createTranscribeApi(singleton),
                                singleton.provideDataStore(),
                                LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()));
        }
        // Any index outside 0 to 10 ends here.
        throw new AssertionError(index);
    }
}
