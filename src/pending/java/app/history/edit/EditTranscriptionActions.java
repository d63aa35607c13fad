package app.history.edit;

import app.viewstate.StateFlowImpl;

import app.lang.UnitValue;

import androidx.lifecycle.ViewModelKt;

import com.rl.transcribe.OpenAiOptionsDirections;
import com.rl.transcribe.MainActivity;
import com.rl.transcribe.OpenConfirmDeleteRecordingDirections;
import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.ui.history.EditTranscriptionFragment;
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel;

import app.history.state.EditSignalEmitter;

import app.ui.util.AppUtils;

import app.ui.util2.UiHelpers;

import app.navigation.EventBus;

import app.function.Function0;

import app.coroutines.CoroutineLauncher;

/**
 * Synthetic lambda implementation for {@link EditTranscriptionScreenContent}.
 * Stores a reference to the bound fragment and dispatches to the appropriate
 * lambda body based on the discriminant.
 */
public final class EditTranscriptionActions implements Function0 {

    /**
     * Picks which body invoke runs: 0 confirm close, 1 emit signal, 2 delete, 3 share, anything
     * else AI options.
     */
    public final int _id;
    public final EditTranscriptionFragment fragment;

    public EditTranscriptionActions(EditTranscriptionFragment fragment, int id) {
        _id = id;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (_id) {

            // Clears isSaving before leaving, which hides the confirm dialog the screen shows
            // while the flag is true, then leaves without saving.
            case 0: {
                EditTranscriptionViewModel vm = EditTranscriptionFragment.getViewModel(fragment);
                StateFlowImpl isSaving = vm.isSaving;
                isSaving.updateState(null, Boolean.FALSE);
                UiHelpers.findNavController(fragment).popBackStack();
                return UnitValue.INSTANCE;
            }

            // Runs in the view model's scope, so the launched work is tied to the view model's
            // lifetime rather than this fragment's.
            case 1: {
                EditTranscriptionViewModel vm = EditTranscriptionFragment.getViewModel(fragment);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new EditSignalEmitter(vm, null), 3);
                return UnitValue.INSTANCE;
            }

            // Does nothing while no transcription is loaded. The id goes to the confirm screen as
            // a string.
            case 2: {
                Transcription transcription = EditTranscriptionFragment.getViewModel(fragment).transcription;
                if (transcription != null) {
                    EventBus binding = ((MainActivity) fragment.requireActivity()).getLazyBinding();
                    String id = String.valueOf(transcription.getId());
                    binding.navigate(new OpenConfirmDeleteRecordingDirections(id));
                }
                return UnitValue.INSTANCE;
            }

            // Shares the export text only once a transcription is loaded, otherwise does nothing.
            case 3: {
                Transcription transcription = EditTranscriptionFragment.getViewModel(fragment).transcription;
                if (transcription != null) {
                    AppUtils.shareText(fragment.requireContext(), "Transcription", transcription.createExportText());
                }
                return UnitValue.INSTANCE;
            }

            // Reached for every id above 3; the screen content passes 4 here.
            default: {
                Transcription transcription = EditTranscriptionFragment.getViewModel(fragment).transcription;
                if (transcription != null) {
                    EventBus binding = ((MainActivity) fragment.requireActivity()).getLazyBinding();
                    binding.navigate(new OpenAiOptionsDirections(transcription));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
