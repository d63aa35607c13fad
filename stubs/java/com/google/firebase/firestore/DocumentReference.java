// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served
// here): reads and writes FirebaseFirestore's in-memory map; FieldValue.increment adds to the
// stored number (0 when absent), SetOptions.merge keeps the fields not written.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public Task<Void> set(Object data) {
        write(data, false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        write(data, options.merge);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore.documents) {
            if (!firestore.documents.containsKey(path)) {
                // Firestore also fails here, but with a NOT_FOUND FirebaseFirestoreException
                // rather than IllegalStateException.
                return Tasks.forException(new IllegalStateException("No document to update: " + path));
            }
        }
        write(data, true);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            Map<String, Object> fields = firestore.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(getId(), fields == null ? null : new LinkedHashMap<>(fields)));
        }
    }

    @SuppressWarnings("unchecked")
    private void write(Object data, boolean merge) {
        synchronized (firestore.documents) {
            Map<String, Object> old = firestore.documents.get(path);
            Map<String, Object> fields = merge && old != null ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
            // Data must be a Map, where Firestore also accepts plain objects. Dotted keys are
            // stored literally, and under merge a nested map replaces the old one whole.
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) data).entrySet()) {
                Object value = entry.getValue();
                if (value instanceof FieldValue) {
                    Object before = old == null ? null : old.get(entry.getKey());
                    value = ((FieldValue) value).applyTo(before);
                }
                fields.put(entry.getKey(), value);
            }
            firestore.documents.put(path, fields);
        }
    }
}
