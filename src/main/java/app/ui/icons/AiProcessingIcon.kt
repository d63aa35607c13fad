package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon ProcessingContent shows while the AI runs. */
val AiProcessingIcon: ImageVector
    get() = Icons.Filled.AutoAwesome
