/*
 * Shows the notification opt-in buttons, either bare or raised on an elevated surface. Enable
 * hands onToggle to the permission object's request call, while Skip invokes onToggle directly.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.PrimaryButton
import permissions.NotificationPermission

class NotificationToggleLambda {

    // variant 0 renders the buttons, any other value wraps them in an elevated surface.
    constructor(model: NotificationPermission, onToggle: () -> Unit, variant: Int) {
        this.variant = variant
        this.model = model
        this.onToggle = onToggle
    }

    @Composable
    operator fun invoke() {
        if (variant == 0) {
            Column(modifier = Modifier.padding(16.dp)) {
                // remember keyed on model and onToggle keeps the same click lambda across
                // recompositions, rebuilding it only when either key changes.
                val onEnable = remember(model, onToggle) { { model.request(onToggle) } }
                PrimaryButton("Enable Notifications", Modifier.fillMaxWidth(), onClick = onEnable)
                Spacer(modifier = Modifier.height(8.dp))
                // Skip bypasses the permission request entirely.
                TextButton(onClick = onToggle, modifier = Modifier.fillMaxWidth()) {
                    Text("Skip")
                }
            }
        } else {
            Surface(shadowElevation = 8.dp) {
                // Builds a fresh instance with variant 0 and invokes it, so the wrapped path
                // renders the same buttons and recurses only one level.
                NotificationToggleLambda(model, onToggle, 0)()
            }
        }
    }

    @JvmField
    val model: NotificationPermission
    @JvmField
    val onToggle: () -> Unit
    private val variant: Int
}
