// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served
// here): documents live in FirebaseFirestore's in-memory map.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** Stores data under a new generated id, as Firestore does. */
    public Task<DocumentReference> add(Object data) {
        // Ids here are 32 hex characters, not Firestore's 20. Tasks here also come back already
        // complete, unlike Firestore's, so their result can be read at once.
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", ""));
        document.set(data);
        return Tasks.forResult(document);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore.documents) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    found.add(new DocumentSnapshot(key.substring(path.length() + 1), entry.getValue()));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
