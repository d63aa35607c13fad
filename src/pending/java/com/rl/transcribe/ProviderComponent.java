package com.rl.transcribe;

import app.recording.ServiceInjector;

/**
 * Service-injection component that only keeps a reference to the app component.
 */
public final class ProviderComponent implements ServiceInjector,
        A8.a_2 {

    public final AppComponent singletonCImpl;

    public ProviderComponent(AppComponent singletonCImplParam) {
        this.singletonCImpl = singletonCImplParam;
    }
}
