/*
 * Draws one of three pieces of onboarding UI, chosen by an index fixed at construction, and casts
 * the stored owner back to the type that case needs. The fragment constructor always sets case 2.
 * The callback constructor takes its index from the caller. Case 1 builds a fresh instance with
 * index 0 and invokes it at once, so the same bar is drawn inside the elevated Surface.
 */
package app.onboarding

import app.ui.actions.DeferredAction
import app.ui.util.PrimaryButton
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.appstyle.AppStyleViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable content selected by [caseIndex]:
 *   - 0: bottom bar with the "Next" button and the skip button
 *   - 1: that bottom bar inside an elevated [Surface]
 *   - 2: the style selection screen of an [AppStyleFragment]
 */
class AppStyleLambda {
    private val caseIndex: Int
    private val owner: Any? // the next callback for cases 0 and 1, the fragment for case 2
    private val enabled: Boolean

    constructor(fragment: AppStyleFragment, enabled: Boolean) {
        caseIndex = 2
        owner = fragment
        this.enabled = enabled
    }

    /**
     * Only indexes 0 and 1 suit a callback owner, because any other value reaches the branch that
     * casts the owner to a fragment.
     */
    constructor(enabled: Boolean, onNext: () -> Unit, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.enabled = enabled
        owner = onNext
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                Column {
                    // The Next button and the skip text button both receive this same callback, so
                    // a tap on either one runs it.
                    val onNext = owner as () -> Unit
                    PrimaryButton(
                        "Next",
                        Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp, vertical = 8.dp),
                        enabled,
                        onNext
                    )
                    TextButton(
                        onClick = onNext,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .fillMaxWidth(1f)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        content = OnboardingLambdas.skipForNowButton
                    )
                }
            }
            1 -> {
                Surface(shadowElevation = 8.dp) {
                    AppStyleLambda(enabled, owner as () -> Unit, 0)()
                }
            }
            else -> {
                val fragment = owner as AppStyleFragment
                val viewModel: AppStyleViewModel = fragment.viewModel
                // Keying remember on the fragment keeps one DeferredAction across recompositions
                // and builds a new one only when a different fragment is passed in.
                val callback = remember(fragment) {
                    DeferredAction(17, fragment)
                }
                StyleSelectionScreen(viewModel, enabled) { callback() }
            }
        }
    }
}
