// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served here).
// The bucket is a local folder: the system property "firebase.storage.dir", by default
// <java.io.tmpdir>/firebase-storage. Tests point it at the backend stand-in's STORAGE_DIR
// (Backend.storageDir), so the backend finds an uploaded file under its name.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    File folder() {
        return new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
