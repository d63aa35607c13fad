/*
 * Supplies the Compose content for the outcome screen's copy and share buttons and for a tips
 * card. The copy icon is built from path commands on first request and kept in a file-level cache,
 * so later compositions reuse the same ImageVector. Both button lambdas are RowScope content laid
 * out as a 20 dp icon, an 8 dp gap and a label, while the tips card is ColumnScope content.
 */
package app.ai

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Lightbulb

// Built on first use, then reused.
private var copyIconCache: ImageVector? = null

/**
 * Returns the cached vector when there is one; otherwise it builds a 24 by 24 dp icon on a 24-unit
 * viewport, stores it and returns it.
 */
private fun copyIcon(): ImageVector {
    copyIconCache?.let { return it }
    val icon = ImageVector.Builder(
        name = "Outlined.ContentCopy",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // All subpaths go into a single path filled with solid black, and Icon applies its tint
        // when it draws.
        addPath(
            pathData = PathBuilder().apply {
                // Three closed subpaths follow, each started by moveTo and ended by close.
                moveTo(16f, 1f)
                lineTo(4f, 1f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(14f)
                horizontalLineToRelative(2f)
                lineTo(4f, 3f)
                horizontalLineToRelative(12f)
                lineTo(16f, 1f)
                close()
                moveTo(19f, 5f)
                lineTo(8f, 5f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(14f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(11f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(21f, 7f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                moveTo(19f, 21f)
                lineTo(8f, 21f)
                lineTo(8f, 7f)
                horizontalLineToRelative(11f)
                verticalLineToRelative(14f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black)
        )
    }.build()
    // The icon is cached before returning, so the build runs only while the cache is empty.
    copyIconCache = icon
    return icon
}

internal object AiOutcomeComposables {

    /**
     * Row content: the vector from copyIcon sized to 20 dp, then an 8 dp spacer and the label.
     */
    val COPY_BUTTON: @Composable RowScope.() -> Unit = {
        val icon = copyIcon()
        Icon(icon, contentDescription = "Copy", modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Copy")
    }

    /**
     * Same layout as the copy button, but with the material filled Share icon.
     */
    val SHARE_BUTTON: @Composable RowScope.() -> Unit = {
        val icon = Icons.Filled.Share
        Icon(icon, contentDescription = "Share", modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Share")
    }

    /**
     * Pads its content by 16 dp and stacks a header row, an 8 dp gap and a smaller body text.
     */
    val TIPS_CARD: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // The lightbulb icon is centred vertically with the title and uses the theme's primary
            // colour.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Outlined.Lightbulb,
                    contentDescription = "Tips",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Quick Tip",
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                    color = MaterialTheme.colorScheme.onSurface
                )

            }

            Spacer(modifier = Modifier.height(8.dp))

            // The body text uses onSurfaceVariant, which sets it apart from the title's onSurface
            // colour.
            Text(
                text = "You can run different AI analyses on the same transcription to get various insights and perspectives.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
