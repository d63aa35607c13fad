/*
 * Coroutine body that reads the content behind a Uri fully into memory and uploads the bytes to
 * Firebase Storage, reporting through the view model's state flows. invokeSuspend first marks the
 * upload as in progress and returns early if the Uri has no path or the stream cannot be opened.
 * Otherwise it starts putBytes and attaches listeners. On success, the download URL is fetched and
 * the file name is posted to the view model. On failure, the error is logged and both flags are
 * cleared. Exceptions thrown while reading or starting the upload are caught as a Result failure
 * and get the same flag reset.
 */
package app.upload;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.rl.transcribe.ui.upload.UploadFileViewModel;

import kotlin.jvm.functions.Function2;

import java.io.InputStream;
import java.util.UUID;

import kotlin.io.ByteStreamsKt;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;



import kotlinx.coroutines.CoroutineScope;

public final class UploadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri fileUri;
    public final UploadFileViewModel viewModel;

    public UploadFileCoroutine(UploadFileViewModel uploadFileViewModel, Uri uri, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = uploadFileViewModel;
        this.fileUri = uri;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance carrying the same view model, Uri and context, so no
        // state leaks between runs.
        return new UploadFileCoroutine(this.viewModel, this.fileUri, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invokeSuspend runs to completion here and Unit is always
        // returned.
        UploadFileCoroutine coroutine = (UploadFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure handed in on resume before the upload begins.
        ResultKt.throwOnFailure(obj);
        UploadFileViewModel uploadFileViewModel = this.viewModel;
        MutableStateFlow uploadInProgress = uploadFileViewModel.uploadInProgress;
        // Progress is set true first. The null-path and null-stream exits below reset it to
        // false.
        uploadInProgress.setValue(Boolean.TRUE);
        String path = this.fileUri.getPath();
        if (path != null) {
            Object result;
            try {
                InputStream inputStream = this.context.getContentResolver().openInputStream(this.fileUri);
                if (inputStream == null) {
                    uploadInProgress.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                byte[] byteArray;
                try {
                    // The whole stream is loaded into one byte array, so memory use grows with
                    // file size; the finally block closes the stream even if reading throws.
                    byteArray = ByteStreamsKt.readBytes(inputStream);
                } finally {
                    inputStream.close();
                }
                // A random UUID suffix keeps each upload from overwriting an earlier object at the
                // same storage path.
                String fileName = "file_" + UUID.randomUUID();
                // Firebase Storage's public API (the stand-in in stubs/): uploads/<name>.
                StorageReference reference = FirebaseStorage.getInstance().getReference().child("uploads/" + fileName);
                UploadTask uploadTask = reference.putBytes(byteArray);
                // On this path result holds the UploadTask, not a Result.Failure, so the check
                // below finds no failure.
                result = uploadTask;
                // Success handling receives the storage reference, the view model and the
                // generated name: once the download URL is there, the backend is told the name.
                uploadTask.addOnSuccessListener(snapshot -> reference.getDownloadUrl().addOnSuccessListener(uri -> uploadFileViewModel.postFileName(fileName)));
                // Listener failures arrive later and outside the try block, so they clear the
                // flags themselves.
                uploadTask.addOnFailureListener(e -> {
                    Log.d("Test", "upload failed: " + e.getMessage());
                    uploadInProgress.setValue(Boolean.FALSE);
                    uploadFileViewModel.uploadComplete.setValue(Boolean.FALSE);
                });
            } catch (Throwable th) {
                // Any exception from opening, reading or starting the upload lands here and is
                // turned into a Result failure for the check below.
                result = ResultKt.createFailure(th);
            }
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (failure != null) {
                Log.d("Test", "uploadFileWithRetrofit error: " + failure.getMessage() + " " + failure.getCause());
                uploadInProgress.setValue(Boolean.FALSE);
                uploadFileViewModel.uploadComplete.setValue(Boolean.FALSE);
            }
        } else {
            uploadInProgress.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
