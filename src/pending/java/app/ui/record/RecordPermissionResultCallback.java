package app.ui.record;

import android.widget.Toast;

import androidx.lifecycle.P;

import com.rl.transcribe.ui.record.RecordFragment;
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel;

import launchers.ResultListener;

import recording.RecordingStateCollector;

import tasks.CoroutineLauncher;

/**
 * One class serves two permission results, chosen by variant. In both cases a false result does
 * nothing.
 */
public final class RecordPermissionResultCallback implements ResultListener {
    public final int variant;
    public final RecordFragment fragment;

    public RecordPermissionResultCallback(RecordFragment recordFragment, int variant) {
        this.variant = variant;
        this.fragment = recordFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int variant = this.variant;
        // A null result throws NullPointerException and a non-Boolean result throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) result).booleanValue();
        // 0: start collecting the recording state; otherwise enable the background recorder
        switch (variant) {
            case 0:
                if (booleanValue) {
                    RecordViewModel viewModel = this.fragment.getViewModel();
                    CoroutineLauncher.launch(P.j(viewModel), null, null, new RecordingStateCollector(viewModel, null), 3);
                    return;
                }
                return;
            default:
                if (booleanValue) {
                    RecordFragment recordFragment = this.fragment;
                    // The flag is set before the toast, so the message follows the state change.
                    recordFragment.getViewModel().setForegroundServiceEnabled(true);
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(recordFragment.G(), "The recorder will appear in your notification tray in a moment", 1).show();
                    return;
                }
                return;
        }
    }
}
