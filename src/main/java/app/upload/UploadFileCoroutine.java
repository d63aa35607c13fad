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

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that uploads the file at a content uri as bytes under a random name.
 */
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
        return new UploadFileCoroutine(this.viewModel, this.fileUri, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UploadFileCoroutine coroutine = (UploadFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UploadFileViewModel uploadFileViewModel = this.viewModel;
        Boolean trueValue = Boolean.TRUE;
        MutableStateFlow mutableStateFlow2 = uploadFileViewModel.uploadInProgress;
        // Progress is set true first. The null-path and null-stream exits below reset it to
        // false.
        mutableStateFlow2.setValue(trueValue);
        Uri uri2 = this.fileUri;
        String path = uri2.getPath();
        Unit unitValue = Unit.INSTANCE;
        // A uri with no path skips the upload entirely.
        if (path != null) {
            Object result;
            try {
                InputStream inputStream = this.context.getContentResolver().openInputStream(uri2);
                if (inputStream == null) {
                    mutableStateFlow2.setValue(Boolean.FALSE);
                    return unitValue;
                }
                // The whole file is read into memory before the upload.
                byte[] byteArray;
                try {
                    byteArray = ByteStreamsKt.readBytes(inputStream);
                } finally {
                    inputStream.close();
                }
                // A random UUID keeps each name distinct, giving uploads/file_<uuid>.
                String t = "file_" + UUID.randomUUID();
                // Firebase Storage's public API (the stand-in in stubs/): uploads/<name>.
                String childName = "uploads/" + t;
                StorageReference f_2Var2 = FirebaseStorage.getInstance().getReference().child(childName);
                UploadTask q_2Var = f_2Var2.putBytes(byteArray);
                result = q_2Var;
                // Success handling receives the storage reference, the view model and the
                // generated name: once the download URL is there, the backend is told the name.
                q_2Var.addOnSuccessListener(snapshot -> f_2Var2.getDownloadUrl().addOnSuccessListener(uri -> uploadFileViewModel.postFileName(t)));
                q_2Var.addOnFailureListener(e -> {
                    Log.d("Test", "upload failed: " + e.getMessage());
                    mutableStateFlow2.setValue(Boolean.FALSE);
                    uploadFileViewModel.uploadComplete.setValue(Boolean.FALSE);
                });
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // Only failures thrown inside the try block are seen here.
            Throwable a = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (a != null) {
                Log.d("Test", "uploadFileWithRetrofit error: " + a.getMessage() + " " + a.getCause());
                Boolean valueOf = Boolean.FALSE;
                // On failure, both the progress flag and the completion flag are reset to false.
                mutableStateFlow2.setValue(valueOf);
                MutableStateFlow mutableStateFlow = uploadFileViewModel.uploadComplete;
                mutableStateFlow.setValue(valueOf);
            }
        } else {
            mutableStateFlow2.setValue(Boolean.FALSE);
        }
        // Always completes with Unit; this body never suspends.
        return unitValue;
    }
}
