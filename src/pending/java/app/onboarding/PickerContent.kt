/*
 * Draws one of several onboarding action buttons, all calling onAction when pressed. The label
 * decides both the text shown and whether the button is enabled.
 */
package app.onboarding

import R.B1_2
import R.O0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.util.AppUtils
import ui.ActionButtonContent

private class PickerContent(
    private val onAction: () -> Unit,
    private val label: String,
    private val kind: Int
) {
    // kind selects which of the picker's pieces is rendered
    @Composable
    operator fun invoke() {
        when (kind) {
            // Text is fixed to Next, and label only gates enabling: an empty label disables the
            // button.
            0 -> AppUtils.PrimaryButton(
                text = "Next",
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = label.isNotEmpty(),
                onClick = onAction
            )

            // Builds a new PickerContent with kind 0 inside B1_2.a at 8 dp shadow elevation, so it
            // gets the same Next button and the same non-empty rule.
            1 -> B1_2.a(shadowElevation = 8.dp) {
                PickerContent(onAction, label, 0).invoke()
            }

            2 -> Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                // Enabled only when label has exactly four characters, so "abcd" enables it while
                // "abc" or "abcde" do not.
                AppUtils.DefaultActionButton(
                    text = stringResource(R.string.add),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = label.length == 4,
                    onClick = onAction
                )
            }

            // Shows the label itself as text, and no enabled condition is passed.
            3 -> AppUtils.PrimaryButton(text = label, onClick = { onAction() })
            else -> {
                // Every other kind, negatives included, shows the label through
                // ActionButtonContent inside O0_2.j.
                if (label != null) {
                    O0_2.j(onClick = { onAction() }) {
                        ActionButtonContent(label = label)
                    }
                }
            }
        }
    }
}
