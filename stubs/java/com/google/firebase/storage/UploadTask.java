// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage is not served here): an
// upload that has already ended; listeners added are called at once with its outcome.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {
    private final StorageReference reference;
    private final Exception error;

    UploadTask(StorageReference reference, Exception error) {
        this.reference = reference;
        this.error = error;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (error == null) {
            listener.onSuccess(new TaskSnapshot(reference));
        }
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (error != null) {
            listener.onFailure(error);
        }
        return this;
    }

    public class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }
}
