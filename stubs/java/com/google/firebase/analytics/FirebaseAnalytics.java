// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served by
// the registries here). logEvent records the event in memory (process-wide, in order) instead of
// sending it; loggedEvents lets tests read what was logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Every event logged so far, as (name, params). */
    public static final List<Event> loggedEvents = new ArrayList<>();

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Event(name, params));
        }
    }
}
