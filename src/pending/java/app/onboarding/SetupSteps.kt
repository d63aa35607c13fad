/*
 * Picks the setup page to show for each ContentStep, in an animated content scope. The step's enum
 * position chooses one of six pages, and steps 1 and 2 also get a StateAction built over the
 * shared state.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import app.state.StateAction
import app.steps.FifthStepPage
import app.steps.FirstStepPage
import app.steps.FourthStepPage
import app.steps.SecondStepPage
import app.steps.SixthStepPage
import app.steps.ThirdStepPage
import app.steps.model.ContentStep

// SetupDestinations.stepContent: the app.steps pages and ContentStep have no body yet.
object SetupSteps {
    /**
     * Returns the lambda rather than composing it here, so an animated host with an
     * AnimatedContentScope receiver can call it for each target step; the state is captured once
     * by the returned lambda.
     */
    fun stepContent(
        state: MutableState<*>,
    ): @Composable AnimatedContentScope.(ContentStep) -> Unit = { targetState ->
        Box {
            // Each step shows the page at its position in the enum.
            when (targetState.ordinal) {
                0 -> FirstStepPage()
                // remember(state) builds the StateAction once per state object and rebuilds it
                // only when a different state is passed, so recomposition keeps the same instance.
                1 -> SecondStepPage(remember(state) { StateAction(state, 10) })
                2 -> ThirdStepPage(remember(state) { StateAction(state, 11) })
                3 -> FourthStepPage()
                4 -> FifthStepPage()
                5 -> SixthStepPage()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
