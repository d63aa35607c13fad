/*
 * Injects the recording foreground service with the record use case from the app component's
 * provider, the process lifecycle's coroutine scope and a new AppearanceHelper.
 */
package com.rl.transcribe;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.recording.ServiceInjector;

import appearance.AppearanceHelper;

import com.rl.transcribe.data.transcription.RecordUseCase;
import com.rl.transcribe.service.RecordingForegroundService;

public final class ProviderComponent implements ServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

    public final AppComponent singletonCImpl;

    public ProviderComponent(AppComponent singletonCImplParam) {
        this.singletonCImpl = singletonCImplParam;
    }

    @Override
    public void injectRecordingForegroundService(RecordingForegroundService service) {
        service.setRecordUseCase((RecordUseCase) singletonCImpl.recordUseCaseProvider.get());
        service.setExternalScope(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()));
        // A new AppearanceHelper is made on each injection, while the use case comes from the app
        // component's provider.
        service.setAppearanceHelper(new AppearanceHelper());
    }
}
