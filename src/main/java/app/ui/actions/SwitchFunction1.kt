/*
 * Maps an integer kind to a one-argument UI callback; depending on the kind, the argument is an
 * index, a flag, an AI option, a string or a Uri. The owner is cast to the fragment, view model,
 * view or launcher the kind expects, and the callback then updates saved state, starts a coroutine
 * or navigates, returning Unit. AI options take two steps: kind 5 sends a Translate choice to the
 * language picker, and kind 6 turns the picked language into a Translate option for the outcome
 * screen.
 */
package app.ui.actions

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import export.SelectTranscriptionsViewState.Loaded as SelectableTranscriptionsState
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.MainActivity
import com.rl.transcribe.OpenAiOutcomeDirections
import com.rl.transcribe.OpenAiSelectLanguageDirections
import com.rl.transcribe.domain.ai.AiOption
import com.rl.transcribe.ui.ai.AiOptionsFragment
import com.rl.transcribe.ui.ai.AiSelectLanguageFragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.upload.UploadFileCoroutine
import com.rl.transcribe.ui.upload.UploadFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.onboarding.SaveServiceEnabled
import com.rl.transcribe.ui.setup.SetupEmailViewModel
import com.rl.transcribe.ui.setup.SetupNotificationFragment

/** Switch-based function object; the integer kind selects the body. */
class SwitchFunction1(@JvmField val kind: Int, @JvmField val owner: Any?) : (Any?) -> Any? {
    /**
     * Toggles the item at the tapped index, copies every other item, and writes a fresh Loaded
     * state into savedStateHandle so the new list replaces the old one. For example, items [a off,
     * b on] with index 0 become [a on, b on]. If the view state is not Loaded, nothing is written.
     * An out-of-range index rewrites the list with no item toggled.
     */
    override fun invoke(arg: Any?): Any? { when (kind) { 0 -> { val ix = arg as Int; val vm = (owner as SelectTranscriptionsFragment).viewModel.value; val s = vm.viewState.value as? SelectableTranscriptionsState; if (s != null) { val newList = s.items.mapIndexed { i, it -> if (i == ix) it.copy(selected = !it.selected) else it.copy() }.toList(); vm.savedStateHandle.set("selectTranscriptionsViewState", SelectableTranscriptionsState(newList)) }; return Unit }
 // Forwards the switch state unchanged to the view model.
 3 -> { val b = arg as Boolean; val vm = owner as SetupEmailViewModel; vm.setEmailEnabled(b); return Unit }
 // The save runs in viewModelScope, so it is tied to the view model's lifetime rather than the
 // fragment's view.
 4 -> { val on = arg as Boolean; val f = owner as SetupNotificationFragment; val vm = f.viewModelDelegate.value; vm.viewModelScope.launch(block = SaveServiceEnabled(vm, on)); return Unit }
 5 -> { val opt = arg as AiOption
            when (opt) {
                // These options are handled elsewhere; nothing to navigate to here.
                is AiOption.Advice, is AiOption.CustomQuestion -> {}
                is AiOption.Summarize, is AiOption.ServerAi -> {
                    val f = owner as AiOptionsFragment
                    val holder = (f.requireActivity() as MainActivity).navigationHolder()
                    val transcription = f.args.transcription
                    // Summarize and server options need no further input, so they go straight to
                    // the outcome screen with the transcription taken from the fragment's
                    // arguments.
                    holder.navController.navigate(OpenAiOutcomeDirections(transcription, opt))
                }
                is AiOption.Translate -> {
                    val f = owner as AiOptionsFragment
                    val holder = (f.requireActivity() as MainActivity).navigationHolder()
                    val transcription = f.args.transcription
                    // Translate still needs a target language, so only the transcription is passed
                    // here; kind 6 builds the option once a language is chosen.
                    holder.navController.navigate(OpenAiSelectLanguageDirections(transcription))
                }
            }
            return Unit
        }
 // Builds the Translate option from the chosen language string and opens the outcome screen with
 // the same transcription argument.
 6 -> { val q = arg as String; val f = owner as AiSelectLanguageFragment; val holder = (f.requireActivity() as MainActivity).navigationHolder(); val translate = AiOption.Translate(q); holder.navController.navigate(OpenAiOutcomeDirections(f.args.transcription, translate)); return Unit }
 // requireContext throws if the fragment is not attached; the context is handed to the upload
 // coroutine, which runs in the view model's scope.
 7 -> { val u = arg as Uri; val f = owner as UploadFragment; val vm = f.viewModel; val ctx = f.requireContext(); Log.d("Test", "uploadFileToFirebase: $u"); vm.viewModelScope.launch(block = UploadFileCoroutine(vm, u, ctx, null) as suspend CoroutineScope.() -> Unit); return Unit }
 // Uses the View-based lookup of the nav controller, so the ComposeView must sit inside a
 // navigation host's view hierarchy.
 8 -> { val compose = owner as ComposeView; compose.findNavController().navigateUp(); return Unit }
 else -> { val b = arg as Boolean; Log.d("Test", "Request permission result: $b"); if (b) { (owner as ActivityResultLauncher<String>).launch("audio/*") }; return Unit } } }
}
