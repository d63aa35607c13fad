package app.ui.actions

import app.analytics.logEvent
import app.paywall.state.LaunchPurchaseFlowCoroutine
import app.upload.UploadFileCoroutine
import app.viewstate.SelectableTranscriptionsState
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.paywall.PayWallFragment
import com.rl.transcribe.ui.setup.SetupNotificationFragment
import com.rl.transcribe.ui.upload.UploadFragment
import app.onboarding.SaveServiceEnabled

// Kinds of app/ui/actions/SwitchFunction1.kt moved here (lines kept) until their callers compile; main keeps 3, 5, 6, 8 and else.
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
 // Saving runs in viewModelScope, so it is cancelled if the view model is cleared first.
 4 -> { val on = arg as Boolean; val f = owner as SetupNotificationFragment; val vm = f.viewModel.value; vm.viewModelScope.launch(block = SaveServiceEnabled(vm, on, null)); return Unit }
 // The upload runs in viewModelScope, so leaving the screen does not cancel it while the view
 // model lives.
 7 -> { val u = arg as Uri; val f = owner as UploadFragment; val vm = f.viewModel; val ctx = f.requireContext(); Log.d("Test", "uploadFileToFirebase: $u"); vm.viewModelScope.launch(block = UploadFileCoroutine(vm, u, ctx, null)); return Unit }
