/*
 * Turns five no-argument screen callbacks into one object whose integer selector picks the body
 * that invoke runs. Selector 0 clears the view model's isSaving flow and pops the fragment off the
 * back stack. Selector 1 launches emitEditSignal in the view model's coroutine scope. Selectors 2
 * and 3 and the default branch read the current transcription and, when it is present, navigate to
 * delete confirmation, share its export text, or navigate to AI options. Every branch returns
 * Unit, as Kotlin's Function0 contract requires.
 */
package app.history.edit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import com.rl.transcribe.OpenAiOptionsDirections;
import com.rl.transcribe.MainActivity;
import com.rl.transcribe.OpenConfirmDeleteRecordingDirections;
import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.ui.history.EditTranscriptionFragment;
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel;

import app.history.state.EditSignalEmitterKt;

import app.ui.util.AppUtils;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;


/**
 * Synthetic lambda implementation for {@link EditTranscriptionScreenContent}.
 * Stores a reference to the bound fragment and dispatches to the appropriate
 * lambda body based on the discriminant.
 */
public final class EditTranscriptionActions implements Function0 {

    /**
     * Chooses the branch in invoke and is fixed at construction; any value other than 0 to 3 falls
     * through to the AI-options branch.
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

            case 0: {
                EditTranscriptionViewModel vm = EditTranscriptionFragment.getViewModel(fragment);
                MutableStateFlow isSaving = vm.isSaving();
                // Resetting isSaving hides the unsaved-changes dialog, which the screen shows only
                // while this flow is true, so the dialog is not left up as the screen closes.
                isSaving.setValue(Boolean.FALSE);
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }

            case 1: {
                EditTranscriptionViewModel vm = EditTranscriptionFragment.getViewModel(fragment);
                // The coroutine runs in the view model's scope, so it lives as long as the view
                // model rather than the fragment; invoke returns at once without waiting for
                // emitEditSignal.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> EditSignalEmitterKt.emitEditSignal(vm, (Continuation) cont));
                return Unit.INSTANCE;
            }

            case 2: {
                Transcription transcription = EditTranscriptionFragment.getViewModel(fragment).getTranscription();
                // A null transcription makes this click a no-op rather than an error.
                if (transcription != null) {
                    // requireActivity throws if the fragment is detached, and the cast fails
                    // unless the host is MainActivity.
                    NavController binding = ((MainActivity) fragment.requireActivity()).getLazyBinding();
                    // The numeric id becomes its string form because the delete destination takes
                    // a String argument.
                    String id = String.valueOf(transcription.getId());
                    binding.navigate(new OpenConfirmDeleteRecordingDirections(id));
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Transcription transcription = EditTranscriptionFragment.getViewModel(fragment).getTranscription();
                if (transcription != null) {
                    AppUtils.shareText(fragment.requireContext(), "Transcription", transcription.createExportText());
                }
                return Unit.INSTANCE;
            }

            // Any selector other than 0 to 3 lands here, including 4, the value the screen uses
            // for its generate callback.
            default: {
                Transcription transcription = EditTranscriptionFragment.getViewModel(fragment).getTranscription();
                if (transcription != null) {
                    NavController binding = ((MainActivity) fragment.requireActivity()).getLazyBinding();
                    binding.navigate(new OpenAiOptionsDirections(transcription));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
