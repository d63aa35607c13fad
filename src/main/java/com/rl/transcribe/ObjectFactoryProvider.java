/*
 * Creates a new RetainedLifecycleImpl on every get(); a wrapping provider caches one.
 */
package com.rl.transcribe;

public final class ObjectFactoryProvider implements dagger.internal.Provider<Object> {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
