// Kinds of app/ui/actions/SwitchFunction1.kt moved here (lines kept) until their callers compile; main keeps 0, 3, 4.
package app.ui.actions

import android.net.Uri
import android.util.Log
import androidx.navigation.fragment.findNavController
import app.analytics.logEvent
import app.paywall.state.LaunchPurchaseFlowCoroutine
import app.upload.UploadFileCoroutine
import app.viewstate.SelectableTranscriptionsState
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.paywall.PayWallFragment
import com.rl.transcribe.ui.upload.UploadFragment
import kotlinx.coroutines.launch

 /**
  * Back from the feedback screen: on page 0 it leaves the screen, and on any later page it stays
  * and steps back through previousPage.
  */
 1 -> { val f = owner as FeedbackFragment
            if (f.viewModel.pageIndex.value == 0) {
                f.findNavController().navigateUp()
            } else {
                f.viewModel.previousPage()
            }
            return Unit
        }
 /**
  * The buy-click event is logged before the purchase coroutine starts, so it is recorded even if
  * the flow later fails; the coroutine receives the tapped index and the activity.
  */
 2 -> { val ix = arg as Int; val f = owner as PayWallFragment; val vm = f.viewModel.value; val ctx = f.requireActivity(); logEvent(vm.analytics, "on_buy_clicked"); vm.viewModelScope.launch(block = LaunchPurchaseFlowCoroutine(vm, ctx, ix, null)); return Unit }
