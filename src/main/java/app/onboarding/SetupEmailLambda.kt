package app.onboarding

import androidx.lifecycle.viewModelScope
import com.rl.transcribe.ui.setup.SetupEmailFragment
import kotlinx.coroutines.launch

/**
 * Callbacks bound to a [SetupEmailFragment], selected by [caseIndex]:
 *   - 0: passes the enabled flag to the view model
 *   - otherwise: submits the entered email from the view model's scope
 */
class SetupEmailLambda(
    private val fragment: SetupEmailFragment,
    private val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * p1 must be a non-null Boolean for case 0 and a non-null String otherwise; anything else
     * throws on the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val enabled = p1 as Boolean
                fragment.viewModel.setEmailEnabled(enabled)
            }
            else -> {
                val email = p1 as String
                val viewModel = fragment.viewModel
                // invoke returns before setEmail finishes, and the call is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope
                    .launch { viewModel.setEmail(email) }
            }
        }
        return Unit
    }
}
