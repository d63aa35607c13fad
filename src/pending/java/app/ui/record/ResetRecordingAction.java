/*
 * Two actions for RecordFragment that share a dialog-visibility state, chosen by variant. Variant
 * 0 hides the dialog and launches ResetRecordingTask from the view model. Any other variant passes
 * ConfirmDialog directions to the lazy binding unless the view model is saving, then hides the
 * dialog.
 */
package app.ui.record;

import state.MutableStateValue;

import lang.UnitValue;

import recordtasks.ResetRecordingTask;

import androidx.lifecycle.P;

import com.rl.transcribe.MainActivity;
import com.rl.transcribe.ui.record.RecordFragment;
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel;

import app.ui.util.ConfirmDialog;

import h9.a_2;

import tasks.CoroutineLauncher;

public final class ResetRecordingAction implements a_2 {
    public final int variant;
    public final RecordFragment fragment;
    public final MutableStateValue dialogVisible;

    public ResetRecordingAction(RecordFragment recordFragment, MutableStateValue mutableStateValue, int variant) {
        this.variant = variant;
        this.fragment = recordFragment;
        this.dialogVisible = mutableStateValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableStateValue mutableStateValue = this.dialogVisible;
                mutableStateValue.setValue(Boolean.FALSE);
                RecordViewModel viewModel = this.fragment.getViewModel();
                CoroutineLauncher.launch(P.j(viewModel), null, null, new ResetRecordingTask(viewModel, null), 3);
                return UnitValue.INSTANCE;
            default:
                RecordFragment recordFragment = this.fragment;
                // isSavingFlow must hold a Boolean; a null value would throw NullPointerException
                // at booleanValue.
                Boolean saving = (Boolean) recordFragment.getViewModel().isSavingFlow.getValue();
                if (!saving.booleanValue()) {
                    ((MainActivity) recordFragment.F()).getLazyBinding().k(ConfirmDialog.directions());
                }
                // This runs whether or not the directions were passed, so the dialog always
                // closes.
                this.dialogVisible.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
