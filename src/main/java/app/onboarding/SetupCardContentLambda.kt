/*
 * Renders a setup card body with a gradient-filled circular icon badge, a title and a subtitle, in
 * one of two layouts. Which constructor is called picks the layout: both take the same four values
 * and differ only in parameter order, which sets a private variant read on each invoke. Variant 0
 * lays the badge beside the text, and any other value stacks badge and text centered. The gradient
 * colors, icon, title and subtitle are fixed at construction.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class SetupCardContentLambda {

    // Centered column layout.
    constructor(items: List<Color>, text: String, subtitle: String, style: ImageVector) {
        // Parameter order, with text before style, is what routes a call here rather than to the
        // row constructor, so swapping those arguments switches the layout.
        this.variant = 1
        this.items = items
        this.text = text
        this.subtitle = subtitle
        this.style = style
    }

    // Horizontal row layout.
    constructor(items: List<Color>, style: ImageVector, text: String, subtitle: String) {
        this.variant = 0
        this.items = items
        this.style = style
        this.text = text
        this.subtitle = subtitle
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only 0 selects the row; any other variant value falls through to the centered column.
        if (variant == 0) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 56 dp badge holding a 28 dp icon, half its size; the gradient runs across items
                // and is drawn inside a circle by the background shape.
                Box(
                    modifier = Modifier.size(56.dp).background(Brush.linearGradient(items), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The title doubles as the icon's accessibility description.
                    Icon(
                        imageVector = style,
                        contentDescription = text,
                        modifier = Modifier.size(28.dp),
                        tint = Color.White,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the text column whatever width remains after the 56 dp badge
                // and 16 dp spacer, so long text wraps instead of pushing the row wider.
                Column(
                    modifier = Modifier.weight(1.0f),
                ) {
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Smaller badge than the row layout: 48 dp with a 24 dp icon.
                Box(
                    modifier = Modifier.size(48.dp).background(Brush.linearGradient(items), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = style,
                        contentDescription = text,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Centered alignment matters because the column is full width; unlike the row
                // layout there is no spacer between title and subtitle.
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                )
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    @JvmField
    val items: List<Color>
    @JvmField
    val style: ImageVector
    @JvmField
    val text: String
    @JvmField
    val subtitle: String
    /**
     * Set only by the constructors: 0 for the row layout, 1 for the centered column.
     */
    private val variant: Int
}
