package app.ui.actions

import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import app.feedback.ui.FeedbackDelayCoroutine
import app.feedback.ui.FeedbackFragmentCoroutine
import app.options.ui.OnboardingStep
import app.onboarding.SelectOptionsCoroutine
import app.options.ui.PermissionLauncher
import app.options.ui.PermissionRequest
import app.options.ui.PermissionState
import app.onboarding.SetupEmailViewState
import app.ui.util2.UiHelpers
import app.ui.util2.ComposeState
import app.viewstate.SelectableTranscriptionsState
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Ai
import com.rl.transcribe.data.model.IdListV2
import com.rl.transcribe.domain.ai.AiOption
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.setup.SetupEmailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Kinds of app/ui/actions/SwitchRunnable.kt moved here (lines kept) until their callers compile; main keeps 5, 7, 8, 11.
0 -> { val nav = (owner as SelectTranscriptionsFragment).findNavController(); val sels = (arg as SelectableTranscriptionsState).items.filter { it.selected }.map { it.transcription.id }.toList(); nav.navigate(SelectedTranscriptionsDirections(IdListV2(sels))) }
 // The first press clears non-empty text. Pressing again on empty text sets the flag to false.
 2 -> { val state = owner as MutableState<String>; if (state.value.length == 0) { (arg as MutableState<Boolean>).value = false } else { state.value = "" } }
 3 -> { val ix = UiHelpers.currentIndex(arg as MutableState<Int>); (owner as (Any?) -> Any?).invoke(ix) }
 4 -> { val job = SelectOptionsCoroutine(arg as ComposeState, null); (owner as CoroutineScope).launch(block = job) }
 6 -> { val state = arg as MutableState<OnboardingStep>
            // Advance to the next onboarding step; after the last one the owner callback runs.
            when (state.value.ordinal) {
                0 -> state.value = OnboardingStep.Step1_recordStart
                1 -> state.value = OnboardingStep.Step2_recordEnd
                2 -> state.value = OnboardingStep.Step3_history
                3 -> state.value = OnboardingStep.Step4_lockscreen
                4 -> state.value = OnboardingStep.Step5_settings
                // The last step leaves the state unchanged and hands off to the owner callback.
                5 -> (owner as () -> Any?).invoke()
                else -> throw NoWhenBranchMatchedException()
            }
        }
 // Email is enabled only for a non-empty address, but navigation happens either way.
 // From API 34 the permission launcher is used; older versions call the fallback directly.
 9 -> { if (Build.VERSION.SDK_INT >= 34) { (owner as PermissionLauncher).launch() } else { (arg as () -> Any?).invoke() } }
 // The server option is built from the model's name and id, in that order.
 10 -> { val ai = arg as Ai; val id = ai.id; val name = ai.name; val opt = AiOption.ServerAi(name, id); (owner as (Any?) -> Any?).invoke(opt) }
 else -> { val res = arg as ActivityResultLauncher<String>; if (Build.VERSION.SDK_INT >= 33) { val pr = owner as PermissionRequest; if (pr.status == PermissionState.Granted) { res.launch("audio/*") } else { (pr.activityResultLauncher ?: throw IllegalStateException("ActivityResultLauncher cannot be null")).launch(pr.permissionType) } } else { res.launch("audio/*") } } } }
