package com.rl.transcribe;

/**
 * Returns a new instance on every call and caches nothing itself.
 */
public final class ObjectFactoryProvider implements B8.c_2 {
    @Override
    public final Object get() {
        return new x8.h_2();
    }
}
