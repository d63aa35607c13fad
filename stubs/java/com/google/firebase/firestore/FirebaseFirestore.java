// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served by
// the registries here). Documents are kept in one process-wide in-memory map keyed by their path
// ("collection/id"); every call returns an already completed com.google.android.gms.tasks.Task.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Path "collection/id" to the stored fields, in insertion order. */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }
}
