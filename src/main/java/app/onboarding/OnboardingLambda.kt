/*
 * Provides composable slot lambdas for three onboarding sections: email, language selection and
 * notifications. Each one supplies a title, back icon, label, placeholder or leading icon. Because
 * they are vals of an object, each lambda is created once and the same instance is reused across
 * recompositions. MaterialTheme is read only when a lambda runs inside a composition, so the theme
 * at the call site sets the badge colors. The three titles share one layout: a semibold heading
 * beside a 42 dp circular gradient badge with a centered 24 dp icon.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * As an internal singleton, every val here is initialized once, on the object's first access.
 */
internal object OnboardingScreenLambdas {

    // Section title followed by a round gradient badge holding the section icon
    val emailTitle: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row's spacedBy(8.dp) puts an 8 dp gap between the heading and the badge.
            Text("Email my transcripts", fontWeight = FontWeight.SemiBold)
            // Passing CircleShape with the brush limits the gradient to a circle. The default
            // linearGradient runs corner to corner, from 40% secondary to fully transparent.
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
                                Color.Transparent
                            )
                        ),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon is tinted with full-opacity secondary, so it stays visible over the
                // faded badge. "Email" is its accessibility description.
                Icon(
                    Icons.Filled.Email,
                    "Email",
                    Modifier.size(24.dp),
                    MaterialTheme.colorScheme.secondary
                )
            }
        }
    }

    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val emailBackIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    /**
     * Label slot for the email input field.
     */
    val emailLabel: @Composable () -> Unit = {
        Text("Email Address")
    }

    val emailPlaceholder: @Composable () -> Unit = {
        Text("your.email@example.com")
    }

    /**
     * Leading icon for the email field, reusing the Email icon shown in the title badge.
     */
    val emailLeadingIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Email, "Email")
    }

    val languageTitle: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Select Language", fontWeight = FontWeight.SemiBold)
            // A fixed 8 dp Spacer gives the same gap that spacedBy gives in the other two titles.
            Spacer(Modifier.width(8.dp))
            // Here the badge starts at 30% primary, lighter than the 40% used by the other two
            // badges.
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                                Color.Transparent
                            )
                        ),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Language,
                    "Language",
                    Modifier.size(24.dp),
                    MaterialTheme.colorScheme.primary
                )
            }
        }
    }

    /**
     * Same mirrored back arrow as the email section, kept as a separate instance.
     */
    val languageBackIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    /**
     * Placeholder for the language search input.
     */
    val languageSearchPlaceholder: @Composable () -> Unit = {
        Text("Search for a language...")
    }

    /**
     * Search glyph, untinted, so it takes the default content color.
     */
    val languageSearchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, "Search")
    }

    val notificationsTitle: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Heading for the notifications section.
            Text("Transcribe from anywhere", fontWeight = FontWeight.SemiBold)
            // Same badge as the email title, but with primary at 40% instead of secondary.
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.4f),
                                Color.Transparent
                            )
                        ),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Tinted primary to match its badge gradient.
                Icon(
                    Icons.Filled.Notifications,
                    "Notifications",
                    Modifier.size(24.dp),
                    MaterialTheme.colorScheme.primary
                )
            }
        }
    }

    /**
     * Back navigation icon for the notifications section.
     */
    val notificationsBackIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
