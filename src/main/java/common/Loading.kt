package common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Progress indicator; 0L for either colour keeps the theme's colour.
 */
@Composable
fun Loading(color: Long, trackColor: Long) {
    CircularProgressIndicator(
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        trackColor = if (trackColor == 0L) Color.Unspecified else Color(trackColor.toULong()),
    )
}
