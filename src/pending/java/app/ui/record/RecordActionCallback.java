/*
 * Runs one of several actions for RecordFragment, chosen by variant when invoke is called, and
 * always returns UnitValue.INSTANCE. Variant 0 passes R.id.MainFragment to b_2.t. Variant 1
 * launches RecordingStateCollector once the audio permission is granted. Variants 2 and 6 hand
 * directions to the activity's lazy binding, and variants 3 to 5 call stopIfRecording before
 * passing another destination id. Each branch that reaches the lazy binding casts the fragment's
 * activity to MainActivity, so a different host activity throws ClassCastException.
 */
package app.ui.record;

import Ca.f0_2;

import lang.UnitValue;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.P;

import com.rl.transcribe.OpenAiOptionsDirections;
import com.rl.transcribe.MainActivity;
import com.rl.transcribe.R;
import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.data.transcription.RecordState;
import com.rl.transcribe.ui.record.RecordFragment;
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel;

import app.ui.util.ConfirmDialog;

import h9.a_2;

import permissions.PermissionCompat;

import tasks.CoroutineLauncher;

import ai.onnxruntime.b_2;

import recording.RecordingStateCollector;

public final class RecordActionCallback implements a_2 {
    public final int variant;
    public final RecordFragment fragment;

    public RecordActionCallback(RecordFragment recordFragment, int variant) {
        this.variant = variant;
        this.fragment = recordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                b_2.t(R.id.MainFragment, ((MainActivity) this.fragment.F()).getLazyBinding());
                return UnitValue.INSTANCE;
            case 1:
                RecordFragment recordFragment = this.fragment;
                FragmentActivity activity = recordFragment.F();
                // A non-zero result means RECORD_AUDIO is not granted, since PERMISSION_GRANTED is
                // 0.
                if (PermissionCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
                    // When a rationale is due, only a toast is shown, pointing the user to
                    // settings; otherwise the permission name goes to requestPermissionLauncher.
                    if (PermissionCompat.shouldShowRationale(activity, "android.permission.RECORD_AUDIO")) {
                        Toast.makeText(recordFragment.F(), "Please grant permission to record audio in the settings menu", 1).show();
                    } else {
                        recordFragment.requestPermissionLauncher.a("android.permission.RECORD_AUDIO");
                    }
                } else {
                    RecordViewModel viewModel = recordFragment.getViewModel();
                    // This line is reached only when the permission is already granted, and the
                    // collector is launched from the view model.
                    CoroutineLauncher.launch(P.j(viewModel), null, null, new RecordingStateCollector(viewModel, null), 3);
                }
                return UnitValue.INSTANCE;
            case 2:
                ((MainActivity) this.fragment.F()).getLazyBinding().k(ConfirmDialog.directions());
                return UnitValue.INSTANCE;
            case 3:
                RecordFragment recordFragment2 = this.fragment;
                // Recording is stopped before the destination id is passed, and variants 4 and 5
                // keep the same order.
                recordFragment2.getViewModel().stopIfRecording();
                b_2.t(R.id.OpenAIOptions, ((MainActivity) recordFragment2.F()).getLazyBinding());
                return UnitValue.INSTANCE;
            case 4:
                RecordFragment recordFragment3 = this.fragment;
                recordFragment3.getViewModel().stopIfRecording();
                b_2.t(R.id.OpenAIResponse, ((MainActivity) recordFragment3.F()).getLazyBinding());
                return UnitValue.INSTANCE;
            case 5:
                RecordFragment recordFragment4 = this.fragment;
                recordFragment4.getViewModel().stopIfRecording();
                b_2.t(R.id.GroqOptions, ((MainActivity) recordFragment4.F()).getLazyBinding());
                return UnitValue.INSTANCE;
            case 6:
                RecordFragment recordFragment5 = this.fragment;
                Transcription transcription = ((RecordState) ((f0_2) recordFragment5.getViewModel().recordState).getValue()).getTranscription();
                // If the current record state holds no transcription, nothing happens.
                if (transcription != null) {
                    ((MainActivity) recordFragment5.F()).getLazyBinding().k(new OpenAiOptionsDirections(transcription));
                }
                return UnitValue.INSTANCE;
            // Any variant outside 0 to 6 behaves exactly like 0.
            default:
                b_2.t(R.id.MainFragment, ((MainActivity) this.fragment.F()).getLazyBinding());
                return UnitValue.INSTANCE;
        }
    }
}
