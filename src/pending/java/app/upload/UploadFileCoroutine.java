package app.upload;

import app.viewstate.MutableStateFlow;

import app.transcribe.ui.TranscriptListLambda;

import base.Results;
import base.UnitValue;

import suspend.SuspendingLambda;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.wrappers.DescriptorChecks;
import com.google.firebase.storage.k_2;
import com.google.firebase.storage.q_2;
import com.rl.transcribe.ui.upload.UploadFileViewModel;

import functions.TwoArgAction;

import java.io.InputStream;
import java.util.UUID;

import checks.Preconditions;

import streams.StreamUtils;

import coroutines.Continuation;
import coroutines.CoroutineUtils;

import intrinsics.CoroutineSingletons;

import util.ReflectionUtil;

import scope.CoroutineScope;

/**
 * Coroutine body that uploads the file at a content uri as bytes under a random name.
 */
public final class UploadFileCoroutine extends SuspendingLambda implements TwoArgAction {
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
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        UploadFileViewModel uploadFileViewModel = this.viewModel;
        Boolean trueValue = Boolean.TRUE;
        MutableStateFlow mutableStateFlow2 = uploadFileViewModel.uploadInProgress;
        // Progress is set true first. The null-path and null-stream exits below return with it
        // still true.
        mutableStateFlow2.updateState(null, trueValue);
        Uri uri2 = this.fileUri;
        String path = uri2.getPath();
        UnitValue unitValue = UnitValue.INSTANCE;
        // A uri with no path skips the upload entirely.
        if (path != null) {
            Object result;
            try {
                InputStream inputStream = this.context.getContentResolver().openInputStream(uri2);
                if (inputStream == null) {
                    return unitValue;
                }
                // The whole file is read into memory before the upload.
                byte[] byteArray = StreamUtils.readBytes(inputStream);
                // A random UUID keeps each name distinct, giving uploads/file_<uuid>.
                String t = "file_" + UUID.randomUUID();
                com.google.firebase.storage.f_2 c = com.google.firebase.storage.b_2.a().c();
                String childName = "uploads/" + t;
                // This check cannot fail here, since the name always starts with uploads/.
                Preconditions.checkArgument("childName cannot be null or empty", !TextUtils.isEmpty(childName));
                String normalizedPath = DescriptorChecks.normalizeSlashes(childName);
                Uri.Builder buildUpon = c.a.buildUpon();
                String encodedPath;
                if (TextUtils.isEmpty(normalizedPath)) {
                    encodedPath = "";
                } else {
                    String encode = Uri.encode(normalizedPath);
                    Preconditions.checkNotNull(encode);
                    // Keep path separators readable in the encoded child path
                    encodedPath = encode.replace("%2F", "/");
                }
                // The child path is appended already encoded, so slashes stay segment separators.
                Uri build = buildUpon.appendEncodedPath(encodedPath).build();
                com.google.firebase.storage.f_2 f_2Var2 = new com.google.firebase.storage.f_2(build, c.b);
                q_2 q_2Var = new q_2(f_2Var2, byteArray);
                result = q_2Var;
                if (q_2Var.t(2)) {
                    ReflectionUtil.executor.execute(new com.google.android.material.timepicker.e_2(1, result));
                }
                // Success handling receives the storage reference, the view model and the
                // generated name.
                TranscriptListLambda transcriptListLambda = new TranscriptListLambda(f_2Var2, uploadFileViewModel, t, 3);
                q_2Var.b.b(null, new com.google.firebase.storage.j(1, transcriptListLambda));
                k_2 failureListener = new k_2(1, uploadFileViewModel);
                q_2Var.c.b(null, failureListener);
            } catch (Throwable th) {
                result = CoroutineUtils.createFailure(th);
            }
            // Only failures thrown inside the try block are seen here.
            Throwable a = Results.exceptionOrNull(result);
            if (a != null) {
                Log.d("Test", "uploadFileWithRetrofit error: " + a.getMessage() + " " + a.getCause());
                Boolean valueOf = Boolean.FALSE;
                // On failure, both the progress flag and the completion flag are reset to false.
                mutableStateFlow2.updateState(null, valueOf);
                MutableStateFlow mutableStateFlow = uploadFileViewModel.uploadComplete;
                mutableStateFlow.updateState(null, valueOf);
            }
        }
        // Always completes with Unit; this body never suspends.
        return unitValue;
    }
}
