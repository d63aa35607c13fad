// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not served here):
// an object is kept as a file named by the last segment of its path (uploads/<name> -> <name>)
// in FirebaseStorage's folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    File file() {
        return new File(storage.folder(), getName());
    }

    /** Writes the bytes at once; the task reports the outcome to its listeners. */
    public UploadTask putBytes(byte[] bytes) {
        File file = file();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return new UploadTask(this, null);
        } catch (IOException e) {
            return new UploadTask(this, e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forResult(Uri.fromFile(file()));
    }
}
