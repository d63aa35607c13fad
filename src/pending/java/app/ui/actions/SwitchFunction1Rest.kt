// Kinds of app/ui/actions/SwitchFunction1.kt moved here (lines kept) until their callers compile; main keeps 3, 4.
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.analytics.logEvent
import app.paywall.state.LaunchPurchaseFlowCoroutine
import app.upload.UploadFileCoroutine
import app.viewstate.SelectableTranscriptionsState
import com.rl.transcribe.MainActivity
import com.rl.transcribe.OpenAiOutcomeDirections
import com.rl.transcribe.OpenAiSelectLanguageDirections
import com.rl.transcribe.domain.ai.AiOption
import com.rl.transcribe.ui.ai.AiOptionsFragment
import com.rl.transcribe.ui.ai.AiSelectLanguageFragment
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.paywall.PayWallFragment
import com.rl.transcribe.ui.upload.UploadFragment
    /**
     * Flips `selected` only on the item at the tapped index and copies the rest, then replaces the
     * whole state under the saved-state key. If the current state is not a
     * SelectableTranscriptionsState, the tap is ignored.
     */
 0 -> { val ix = arg as Int; val vm = (owner as SelectTranscriptionsFragment).viewModel.value; val s = vm.viewState.value as? SelectableTranscriptionsState; if (s != null) { val newList = s.items.mapIndexed { i, it -> if (i == ix) it.copy(selected = !it.selected) else it.copy() }.toList(); vm.savedStateHandle.set("selectTranscriptionsViewState", SelectableTranscriptionsState(newList)) }; return Unit }
 1 -> { val f = owner as FeedbackFragment
            // Back on the first page leaves the screen. On any later page it steps back one page
            // instead.
            if (f.viewModel.pageIndex.value == 0) {
                f.findNavController().navigateUp()
            } else {
                f.viewModel.previousPage()
            }
            return Unit
        }
 // The click event is logged before the purchase flow starts. The tapped index is handed to the
 // flow as given.
 2 -> { val ix = arg as Int; val f = owner as PayWallFragment; val vm = f.viewModel.value; val ctx = f.requireActivity(); logEvent(vm.analytics, "on_buy_clicked"); vm.viewModelScope.launch(block = LaunchPurchaseFlowCoroutine(vm, ctx, ix, null)); return Unit }
 5 -> { val opt = arg as AiOption
            when (opt) {
                // These options are handled elsewhere; nothing to navigate to here.
                is AiOption.Advice, is AiOption.CustomQuestion -> {}
                is AiOption.Summarize, is AiOption.ServerAi -> {
                    val f = owner as AiOptionsFragment
                    val holder = (f.requireActivity() as MainActivity).navigationHolder()
                    val transcription = f.args.value.transcription
                    // Summarize and server options go straight to the outcome screen with the
                    // option itself.
                    holder.navController.navigate(OpenAiOutcomeDirections(transcription, opt))
                }
                is AiOption.Translate -> {
                    val f = owner as AiOptionsFragment
                    val holder = (f.requireActivity() as MainActivity).navigationHolder()
                    val transcription = f.args.value.transcription
                    // Translate needs a target language, so it opens language selection first;
                    // that screen later builds the Translate option.
                    holder.navController.navigate(OpenAiSelectLanguageDirections(transcription))
                }
            }
            return Unit
        }
 // The chosen language string becomes the Translate option sent on to the outcome screen.
 6 -> { val q = arg as String; val f = owner as AiSelectLanguageFragment; val holder = (f.requireActivity() as MainActivity).navigationHolder(); val translate = AiOption.Translate(q); holder.navController.navigate(OpenAiOutcomeDirections(f.args.value.transcription, translate)); return Unit }
 // The upload runs in viewModelScope, so leaving the screen does not cancel it while the view
 // model lives.
 7 -> { val u = arg as Uri; val f = owner as UploadFragment; val vm = f.viewModel; val ctx = f.requireContext(); Log.d("Test", "uploadFileToFirebase: $u"); vm.viewModelScope.launch(block = UploadFileCoroutine(vm, u, ctx, null)); return Unit }
 8 -> { val compose = owner as ComposeView; compose.findNavController().navigateUp(); return Unit }
 else -> { val b = arg as Boolean; Log.d("Test", "Request permission result: $b"); if (b) { (owner as ActivityResultLauncher<String>).launch("audio/*") }; return Unit
