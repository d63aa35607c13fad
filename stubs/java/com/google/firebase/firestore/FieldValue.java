// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore is not served here):
// only increment, applied by DocumentReference when it writes.
package com.google.firebase.firestore;

public class FieldValue {
    private final Number delta;

    private FieldValue(Number delta) {
        this.delta = delta;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    public static FieldValue increment(double l) {
        return new FieldValue(l);
    }

    Object applyTo(Object before) {
        Number base = before instanceof Number ? (Number) before : 0L;
        if (delta instanceof Long && (base instanceof Long || base instanceof Integer)) {
            return base.longValue() + delta.longValue();
        }
        return base.doubleValue() + delta.doubleValue();
    }
}
