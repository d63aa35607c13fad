// Java callers (upload/UploadScreenContent) call this as PremiumDialogKt.PremiumDialog.
@file:JvmName("PremiumDialogKt")

package app.premium

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.rl.transcribe.data.model.Transcription

/**
 * `JvmName` exposes this composable to JVM callers as PremiumDialog instead of showPremiumDialog.
 * Each call draws the dialog surface through an animated wrapper.
 */
@Composable
@JvmName("PremiumDialog")
fun showPremiumDialog(
    transcription: Transcription,
    setShowDialog: (Boolean) -> Unit,
    onGoPremium: () -> Unit,
) {
    // Held in state but not read by the dialog content
    val scale = remember { mutableStateOf(0.9f) }

    // `visible` is fixed to true, so only the fade-and-scale enter animation plays when this is
    // first composed. Showing and hiding depend on whether the caller composes this function.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        PremiumDialogSurface(transcription, setShowDialog, onGoPremium)
    }
}
