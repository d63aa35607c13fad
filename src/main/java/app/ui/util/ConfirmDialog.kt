/*
 * Gathers a confirm/dismiss dialog and one navigation direction under one object, whose @JvmStatic
 * members Java callers reach as static methods.
 */
package app.ui.util

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rl.transcribe.R

object ConfirmDialog {
    @JvmStatic
    @Composable
    fun show(
        title: String,
        text: String,
        confirmText: String,
        dismissText: String,
        onConfirm: () -> Any?,
        onDismiss: () -> Any?,
    ) {
        // Tapping outside or pressing back goes through onDismissRequest to the same onDismiss as
        // the dismiss button. The callbacks' return values are ignored, and the dialog stays up
        // until the caller stops composing it.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(title) },
            text = { Text(text) },
            confirmButton = { TextButton(onClick = { onConfirm() }) { Text(confirmText) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(dismissText) } },
        )
    }

    // Settings' premium row (SettingsClickAction id 1): the paywall.
    @JvmStatic
    fun createDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_global_payWallFragment)
}
