/*
 * Runs a no-argument action chosen by a kind number on a bound receiver, which is cast to the type
 * that kind expects. Kinds 0 and 1 rewrite the selection state, and kinds 5 to 8 change or start
 * work on an edit view model. Kinds 15 to 17 test the calling thread, and kind 20 and the default
 * branch launch AI work. Launched work runs in the view model scope, so invoke returns before that
 * work finishes.
 */
package app.ui.actions

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ai.AiOptionsLoader
import app.ai.RunAiCoroutine
import app.history.state.collectEditStateAlt
import app.history.state.emitEditSignalAlt
import app.history.state.finaliseTranscriptionJob
import export.SelectTranscriptionsViewState.Loaded as SelectableTranscriptionsState
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.ai.AiOptionsViewModel
import com.rl.transcribe.ui.ai.AiOutcomeViewModel
import com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel
import kotlinx.coroutines.launch

/**
 * Kind is not passed to the function reference base, so two instances with the same owner, name,
 * signature and receiver describe the same reference whatever their kind.
 */
class ViewModelActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    /**
     * Results differ by kind. Most branches yield Unit, and kinds 15 to 17 yield a Boolean.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val viewModel = receiver as SelectTranscriptionsViewModel
                // If the state is not loaded, for example while loading, nothing is written and
                // the call still returns Unit.
                val state = viewModel.viewState.value as? SelectableTranscriptionsState
                if (state != null) {
                    val selected = SelectableTranscriptionsState(state.items.map { it.copy(selected = true) })
                    // The new state is written to the saved-state handle under this key. For
                    // example, items a(false) and b(true) become a(true) and b(true).
                    viewModel.savedStateHandle["selectTranscriptionsViewState"] = selected
                }
                Unit
            }
            1 -> {
                val viewModel = receiver as SelectTranscriptionsViewModel
                val state = viewModel.viewState.value as? SelectableTranscriptionsState
                if (state != null) {
                    // This mirrors kind 0 with selected set to false on every item.
                    val unselected = SelectableTranscriptionsState(state.items.map { it.copy(selected = false) })
                    viewModel.savedStateHandle["selectTranscriptionsViewState"] = unselected
                }
                Unit
            }
            5 -> {
                (receiver as EditTranscriptionViewModel).isSaving.value = false
                Unit
            }
            6 -> {
                val viewModel = receiver as EditTranscriptionViewModel
                // The non-null assertion throws before anything is launched if no transcription is
                // loaded.
                val transcription: Transcription = viewModel.transcription!!
                // The transcription is read before launch, so the job finalises the one present at
                // click time.
                viewModel.viewModelScope.launch { viewModel.finaliseTranscriptionJob(transcription) }
                Unit
            }
            7 -> {
                val viewModel = receiver as EditTranscriptionViewModel
                viewModel.viewModelScope.launch { viewModel.collectEditStateAlt() }
                Unit
            }
            8 -> {
                val viewModel = receiver as EditTranscriptionViewModel
                viewModel.viewModelScope.launch { viewModel.emitEditSignalAlt() }
                Unit
            }
            // The other kinds (view internals, record, library) wait in
            // src/pending/java/app/ui/actions/ViewModelActionReferenceRest.kt.
            // These are true only on threads whose names start with the given prefixes; a renamed
            // thread fails the check.
            15 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            16 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            // This is true on any thread other than the main looper's.
            17 -> !Looper.getMainLooper().isCurrentThread
            20 -> {
                val viewModel = receiver as AiOptionsViewModel
                viewModel.viewModelScope.launch { AiOptionsLoader(viewModel).run() }
                Unit
            }
            else -> {
                // Any kind not listed above lands here, so its receiver must be an
                // AiOutcomeViewModel or the cast throws.
                val viewModel = receiver as AiOutcomeViewModel
                viewModel.viewModelScope.launch { RunAiCoroutine(viewModel).run() }
                Unit
            }
        }
}
