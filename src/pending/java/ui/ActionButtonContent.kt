/*
 * Provides factory functions that turn a string into composable content lambdas. Callers can pass
 * these lambdas to slots that expect plain, Column-scoped or Row-scoped content, such as button
 * bodies. Each factory captures the text, and the returned lambda draws it with MaterialTheme
 * typography and colors when it is invoked in its scope.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.CodeCell

// Four cells for the text; the content passed in is not drawn.
fun codeCellsContent(text: String): @Composable (@Composable () -> Unit) -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cells get indices 0 to 3, and each receives the whole text.
        repeat(4) { index -> CodeCell(index, text) }
    }
}

/**
 * For a 16sp bodyLarge font, the line height becomes 22.4sp.
 */
fun cardContent(text: String): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(20.dp)) {
        // The copy keeps every other bodyLarge setting and changes only the line height.
        Text(
            text,
            style = MaterialTheme.typography.bodyLarge.copy(
                lineHeight = MaterialTheme.typography.bodyLarge.fontSize * 1.4
            ),
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * onPrimary is the text color for content drawn on a primary-colored container.
 */
fun primaryButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        textAlign = TextAlign.Center,
    )
}

/**
 * With no color set, the text takes the content color provided by the surrounding component.
 */
fun buttonLabelContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(8.dp, 8.dp),
    )
}

/**
 * The padding and style match the primary variant, and only the color changes to secondary.
 */
fun outlinedButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
    )
}

/**
 * The text uses the default style and color.
 */
fun textButtonContent(text: String): @Composable RowScope.() -> Unit = {
    Text(text)
}
