/*
 * Handles a Boolean activity result for RecordFragment, with variant choosing what a true result
 * does. It either starts collecting the recording state in the view model's scope, or turns on the
 * foreground service and tells the user. A false result does nothing in either branch.
 */
package app.ui.record;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.rl.transcribe.ui.record.RecordFragment;
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import recording.RecordingStateCollectorKt;

public final class RecordPermissionResultCallback implements ActivityResultCallback<Object> {
    public final int variant;
    public final RecordFragment fragment;

    public RecordPermissionResultCallback(RecordFragment recordFragment, int variant) {
        this.variant = variant;
        this.fragment = recordFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int variant = this.variant;
        // The result must be a Boolean, as a permission request returns; any other type throws
        // ClassCastException here.
        boolean booleanValue = ((Boolean) result).booleanValue();
        // 0: start collecting the recording state; otherwise enable the background recorder
        switch (variant) {
            case 0:
                if (booleanValue) {
                    RecordViewModel viewModel = this.fragment.getViewModel();
                    // The job runs in viewModelScope, so it is cancelled when the view model is
                    // cleared rather than when the fragment's view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecordingStateCollectorKt.collectRecordingState(viewModel, continuation));
                    return;
                }
                return;
            default:
                if (booleanValue) {
                    RecordFragment recordFragment = this.fragment;
                    recordFragment.getViewModel().setForegroundServiceEnabled(true);
                    Toast.makeText(recordFragment.requireContext(), "The recorder will appear in your notification tray in a moment", 1).show();
                    return;
                }
                return;
        }
    }
}
