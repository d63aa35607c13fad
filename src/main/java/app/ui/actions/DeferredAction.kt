/*
 * Maps an integer kind to one UI action, so a single no-argument callable class can serve as the
 * click handler on many screens, including setup, PIN, feedback, export and history. Each branch
 * casts owner to the fragment type its kind expects, then navigates or starts a coroutine. invoke
 * returns Unit for every kind. If a kind is paired with a different owner type, the cast throws
 * ClassCastException.
 */
package app.ui.actions

import com.rl.transcribe.R
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import androidx.lifecycle.lifecycleScope
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment
import recordingoptions.support.shareTranscriptionJob
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.profilesetup.PromptSetupNameFragment
import com.rl.transcribe.ui.setup.SetupEmailFragment
import com.rl.transcribe.ui.setup.SetupIntroFragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.di.lambda.PinStepPin
import app.setuppin.PinMatchCoroutine
import com.rl.transcribe.MainActivity
import com.rl.transcribe.ui.changepin.ChangePinFragment
import com.rl.transcribe.ui.deletepin.DeletePinCompletedFragment
import com.rl.transcribe.ui.deletepin.DeletePinEntryFragment
import com.rl.transcribe.ui.enterpin.EnterPinFragment
import com.rl.transcribe.ui.setuppin.SetupPinCompletedFragment
import com.rl.transcribe.ui.setuppin.SetupPinStep1Fragment
import com.rl.transcribe.ui.setuppin.SetupPinStep2Fragment
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel
import kotlinx.coroutines.launch
import com.rl.transcribe.ui.feedback.FeedbackFragment

/** Deferred action object; the integer kind selects the body. */
class DeferredAction(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    /**
     * Nothing checks the kind and owner together ahead of time, so the constructor must receive
     * matching values; the mismatch only shows up at the cast inside the branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                val f = owner as FeedbackFragment

                // Page 0 is the first feedback page, so back leaves the screen there; on any later
                // page back stays on the screen and calls previousPage instead.
                if (f.viewModel.pageIndex.value == 0) {
                    f.findNavController().navigateUp()
                } else {
                    f.viewModel.previousPage()
                }
            }

            0 -> {
                (owner as SelectTranscriptionsFragment).findNavController().navigateUp()
            }
            5 -> {
                (owner as HistoryFragment).findNavController().navigateUp()
            }
            9 -> {
                val recordingOptionsFragment = owner as RecordingOptionsFragment
                // lifecycleScope ties the share job to the fragment's lifecycle, so the job is
                // cancelled when the fragment is destroyed.
                recordingOptionsFragment.lifecycleScope.launch { shareTranscriptionJob(recordingOptionsFragment) }
            }

            7 -> {
                (owner as PromptSetupNameFragment).findNavController().navigate(R.id.open_prompt_setup_pin)
            }
            10 -> {
                (owner as SetupEmailFragment).findNavController().navigateUp()
            }
            12 -> {
                (owner as SetupIntroFragment).findNavController().navigate(R.id.navigate_setup_language)
            }
            17 -> {
                (owner as AppStyleFragment).findNavController().navigate(R.id.navigate_setup_to_home)
            }
            13 -> {
                (owner as SetupPinCompletedFragment).findNavController().navigate(R.id.action_global_back_to_home)
            }
            14 -> {
                val setupPinStep1Fragment = owner as SetupPinStep1Fragment
                // The step-1 pin value is read at click time and wrapped in PinStepPin for the
                // navigate call.
                setupPinStep1Fragment.findNavController().navigate(PinStepPin(
                    (setupPinStep1Fragment.viewModel as SetupPinStep1ViewModel).pin.value))
            }
            15 -> {
                val setupPinStep2Fragment = owner as SetupPinStep2Fragment
                val setupPinStep2ViewModel = setupPinStep2Fragment.viewModel as SetupPinStep2ViewModel
                // Compares the two pin values held by the step-2 view model; the result alone
                // decides between the error flag and moving on.
                val matchesPin = setupPinStep2ViewModel.pin.value == setupPinStep2ViewModel.newPin.value
                val savedStateHandle = setupPinStep2ViewModel.savedStateHandle
                if (!matchesPin) {
                    // On a mismatch only the flag is set and no navigation happens, so the user
                    // stays on this step; savedStateHandle keeps the flag across process
                    // recreation.
                    savedStateHandle.set("pinNotMatchError", true)
                } else {
                    // The flag is cleared first so that an earlier mismatch error does not linger
                    // once the pins agree.
                    savedStateHandle.set("pinNotMatchError", false)
                    val function2 = PinMatchCoroutine(setupPinStep2ViewModel, null)
                    // launch returns at once, so the navigation below does not wait for
                    // PinMatchCoroutine to finish; the coroutine runs in the view model's scope,
                    // not the fragment's.
                    setupPinStep2ViewModel.viewModelScope.launch(block = function2)
                    setupPinStep2Fragment.findNavController().navigate(R.id.open_setup_pin_completed)
                }
            }
            18 -> {
                // Navigates through the activity's navigation holder rather than the fragment's
                // own controller; kinds 18 and 20 and the default branch all open the same
                // forgot-pin action this way.
                val holder = ((owner as ChangePinFragment).requireActivity() as MainActivity).navigationHolder()
                // ActionOnlyNavDirections carries only the action id and no arguments.
                holder.navController.navigate(ActionOnlyNavDirections(R.id.open_forgot_pin))
            }
            19 -> {
                (owner as DeletePinCompletedFragment).findNavController().navigate(R.id.action_global_back_to_home)
            }
            20 -> {
                val holder = ((owner as DeletePinEntryFragment).requireActivity() as MainActivity).navigationHolder()
                holder.navController.navigate(ActionOnlyNavDirections(R.id.open_forgot_pin))
            }
            else -> {
                // Every kind not matched above lands here, so any unlisted kind is treated as
                // having an EnterPinFragment owner; a different owner throws ClassCastException.
                val holder = ((owner as EnterPinFragment).requireActivity() as MainActivity).navigationHolder()
                holder.navController.navigate(ActionOnlyNavDirections(R.id.open_forgot_pin))
            }
            // The other kinds (1, 2, 4, 6, 8, 11, 16) wait in src/pending/java/app/ui/actions/DeferredActionRest.kt.
        }
        return Unit
    }
}
