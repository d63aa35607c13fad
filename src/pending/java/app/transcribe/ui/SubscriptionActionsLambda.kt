/*
 * Draws one of two subscription-screen pieces, chosen by kind: kind 0 is a full-width top bar of
 * three icon buttons, and any other kind is a centred column with the purchase button above a text
 * button. Each branch casts the untyped constructor slots to what it needs, so the same field
 * means different things per kind. In kind 0, state, onSelect and onCancel are all no-argument
 * click handlers. Otherwise, state is a SubscriptionSuccess, onSelect takes a plan index and
 * onCancel is a State<Int> holding the selected index. Values of the wrong type for the chosen
 * kind throw ClassCastException during composition.
 */
package app.transcribe.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paywall.model.SubscriptionPeriod
import app.paywall.state.SubscriptionSuccess
import app.ui.components.ActionButtons

/**
 * kind picks the branch in invoke: 0 gives the icon row and every other value gives the purchase
 * column.
 */
internal class SubscriptionActionsLambda(
    private val state: Any,
    private val onSelect: Function<*>,
    private val onCancel: Any,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The first argument is false only when the two low bits of changed are exactly
                // 0b10; in that case the composer may decide the output can be reused, and the
                // else branch skips the whole group instead of redrawing it.
                if (composer.shouldExecute(changed and 0b00000011 != 0b00000010, changed and 0b00000001)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // In this branch, state is the leading icon's click handler, and the
                        // weighted Spacer pushes the other two icons to the row's far end.
                        IconButton(onClick = state as () -> Unit, content = SubscriptionContent.leadingIcon)
                        Spacer(Modifier.weight(1f))
                        IconButton(onClick = onSelect as () -> Unit, content = SubscriptionContent.firstActionIcon)
                        IconButton(onClick = onCancel as () -> Unit, content = SubscriptionContent.secondActionIcon)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 0b00000011 != 0b00000010, changed and 0b00000001)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Reading value here subscribes this composition to the selected plan, so
                        // the label below is rebuilt whenever the selection changes.
                        val selectedPlanState = onCancel as State<Int>
                        val selectedPlanIndex = selectedPlanState.value
                        val success = state as SubscriptionSuccess
                        val subscriptionInfo = success.subscriptionInfo
                        // Index 0 maps to Weekly and 1 to Yearly, while any other value, such as 2
                        // or -1, falls through to Monthly; the period lookup below uses the same
                        // mapping.
                        val selectedPlan = when (selectedPlanIndex) {
                            0 -> "Weekly"
                            1 -> "Yearly"
                            else -> "Monthly"
                        }
                        // Example: with showTrialInfo true and index 1, the YEAR trial period is
                        // looked up. A non-null result is inserted into "Start … Free Trial", and
                        // a null result gives "Continue with Yearly plan".
                        val buttonText = if (success.showTrialInfo) {
                            val trialPeriod = subscriptionInfo.getTrialPeriod(
                                when (selectedPlanIndex) {
                                    0 -> SubscriptionPeriod.WEEK
                                    1 -> SubscriptionPeriod.YEAR
                                    else -> SubscriptionPeriod.MONTH
                                },
                            )
                            if (trialPeriod != null) "Start $trialPeriod Free Trial" else "Continue with $selectedPlan plan"
                        } else {
                            "Continue with $selectedPlan plan"
                        }
                        val onPlanSelected = onSelect as (Int) -> Unit
                        // The lambda reads selectedPlanState.value at click time instead of
                        // capturing selectedPlanIndex, so it always passes the current plan; it is
                        // only re-created when the callback or the State object itself changes.
                        val onSelectStable = remember(onPlanSelected, selectedPlanState) {
                            { onPlanSelected(selectedPlanState.value) }
                        }
                        ActionButtons.DefaultActionButton(buttonText, Modifier.fillMaxWidth(), onClick = onSelectStable)
                        Spacer(Modifier.height(12.dp))
                        val onCancelStable = remember {
                            {}
                        }
                        // The button's label comes from SubscriptionContentLambda with kind 2 and
                        // the same success state. rememberComposableLambda keeps that instance
                        // across recompositions.
                        TextButton(
                            onClick = onCancelStable,
                            content = rememberComposableLambda(
                                -1702804279,
                                true,
                                SubscriptionContentLambda(2, state),
                            ) as @Composable RowScope.() -> Unit,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
