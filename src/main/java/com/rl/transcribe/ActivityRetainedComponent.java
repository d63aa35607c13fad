/*
 * Holds one lazily created retained lifecycle per instance and builds activity components. Each of
 * these gets a fresh ViewModelComponent tied to the app component and to this instance. Every
 * build() from activityComponentBuilder() yields a separate ActivityComponent, and all of them
 * share this object's lifecycle.
 */
package com.rl.transcribe;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    /**
     * DoubleCheck wraps ObjectFactoryProvider, so the first get() creates the lifecycle and later
     * calls return that same object.
     */
    public final Provider<Object> holderProvider = DoubleCheck.provider(new ObjectFactoryProvider());

    public final ActivityRetainedComponent activityRetainedCImpl = this;

    public final AppComponent singletonCImpl;

    public ActivityRetainedComponent(AppComponent singletonCImplParam) {
        this.singletonCImpl = singletonCImplParam;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped provider only ever returns a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) holderProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                // activity() ignores its argument, so build() can be called directly; each call
                // creates both a new ActivityComponent and a new ViewModelComponent.
                return new ActivityComponent(singletonCImpl, new ViewModelComponent(singletonCImpl, activityRetainedCImpl));
            }
        };
    }
}
