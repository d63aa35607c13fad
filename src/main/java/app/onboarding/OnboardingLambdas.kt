/*
 * Holds onboarding Compose content as stateless lambdas, and each lambda's receiver scope sets
 * where it can be used. The two RowScope labels fit button content slots; AppStyleLambda, for one,
 * passes skipForNowButton to a TextButton. The two AnimatedVisibilityScope hints fit
 * AnimatedVisibility content. The BoxWithConstraintsScope card needs a BoxWithConstraints, whose
 * maxWidth and maxHeight it reads. Colours and text styles are read from MaterialTheme each time a
 * lambda composes, so they follow the active theme.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

/**
 * Composable content used by the onboarding screens.
 */
object OnboardingLambdas {

    /** "Skip for now" label of a text button. */
    val skipForNowButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Skip for now",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /** Auto-transcribe hint shown on a tinted background. */
    val autoTranscribeHint: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text fills the full width and is start-aligned, so it stays left-aligned inside
            // the 24dp padding. The column's horizontal centring has nothing to move for a child
            // that spans its whole width.
            Text(
                text = "Receive transcriptions automatically in your inbox.",
                modifier = Modifier.fillMaxWidth(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /** Microphone icon inside three nested circles sized from the available space. */
    val microphoneCard: @Composable BoxWithConstraintsScope.() -> Unit = {
        val outerSize = minOf(maxWidth, maxHeight) * 0.6f
        val middleSize = outerSize * 0.8f
        val innerSize = 0.8f * middleSize
        val iconSize = 0.5f * innerSize
        Box(
            Modifier
                .size(outerSize)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), CircleShape)
        )
        Box(
            Modifier
                .size(middleSize)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f), CircleShape)
        )
        Box(
            modifier = Modifier
                .size(innerSize)
                .background(
                    Brush.linearGradient(
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
                        )
                    ),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Every size comes from the smaller side of the available space. For 400 by 300 dp,
            // the outer circle is 300 × 0.6 = 180 dp, the middle one 180 × 0.8 = 144 dp, the inner
            // one 144 × 0.8 = 115.2 dp, and this icon 115.2 × 0.5 = 57.6 dp, so the icon keeps its
            // proportion on any screen. The three boxes are siblings in the caller's
            // BoxWithConstraints, so how the rings line up depends on that box's content
            // alignment.
            Image(
                painter = painterResource(2131165733),
                contentDescription = "Microphone",
                modifier = Modifier.size(iconSize)
            )
        }
    }

    /** Transcription accuracy hint. */
    val accuracyHint: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This adds 16dp to the column's 16dp vertical padding, so the text starts 32dp below
            // the column's top edge.
            Spacer(Modifier.height(16.dp))
            // As in the auto-transcribe hint, this text spans the full width and is start-aligned,
            // so the column's centring does not move it.
            Text(
                text = "This helps improve transcription accuracy.",
                modifier = Modifier.fillMaxWidth(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /** "Skip for now" label of a text button. */
    val skipForNowTextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Skip for now",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // fullOnboardingPage waits in src/pending/java/app/onboarding/OnboardingLambdas.page.kt (FeatureCard and its icons are missing).
}
