/*
 * Publishes MainDispatcherHolder's dispatcher as a static UiDispatcher, copied once at class
 * initialisation, so later reassignment of the holder is not seen here.
 */
package app.text.spans;

import mainthread.MainDispatcherHolder;

import handlers.UiDispatcher;

import scheduling.PoolDispatcher;

import tasks.DispatcherRegistry;

public abstract class FontDefaults {

    public static final UiDispatcher defaultFontFamily;

    static {
        PoolDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        defaultFontFamily = MainDispatcherHolder.dispatcher;
    }
}
