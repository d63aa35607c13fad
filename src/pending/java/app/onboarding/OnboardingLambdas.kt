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
            // Full width lets TextAlign.Start take effect; a wrap-width text would be centred by
            // the column's horizontal alignment.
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
            // The icon is half the inner circle. With 300dp by 500dp available, the circles are
            // 180, 144 and 115.2dp wide and the icon 57.6dp; the smaller side always sets the
            // scale.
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
            // This adds to the column's 16dp vertical padding, giving 32dp above the text and 16dp
            // below.
            Spacer(Modifier.height(16.dp))
            // Full width so Start alignment applies instead of the column's centring.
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

    /** Scrollable page explaining lock screen and background recording. */
    val fullOnboardingPage: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            // Background comes before padding, so the tint covers the 24dp padding as well as the
            // text.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Full width keeps this text start-aligned inside the centred column.
                Text(
                    text = "Enable lock screen and background recording to capture your thoughts at any moment.",
                    modifier = Modifier.fillMaxWidth(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // This section has no background, so its 24dp padding only spaces it from the tinted
            // banner and the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(24.dp)
            ) {
                Text(
                    text = "Why enable notifications?",
                    fontWeight = T0.A_2.h,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "To record from the lock screen, we need to show a persistent notification. This is an Android requirement.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(24.dp))
                // spacedBy puts 16dp between the cards only, with none before the first or after
                // the last.
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each card gets a two-stop gradient from its theme colour to the same colour
                    // at 70% alpha, as the inner microphone circle does.
                    FeatureCard(
                        x0.c_2.q(),
                        "Lock Screen Controls",
                        "Quickly start and stop recordings without unlocking.",
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
                        )
                    )
                    // The secondary colour sets this card apart from the primary-coloured one
                    // above.
                    FeatureCard(
                        O4.a_2.H(),
                        "Background Processing",
                        "Continue transcribing even when the app is closed.",
                        listOf(
                            MaterialTheme.colorScheme.secondary,
                            MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
                        )
                    )
                }
            }
        }
    }
}
