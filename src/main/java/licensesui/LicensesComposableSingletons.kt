/*
 * Renders a fixed, scrollable licences page from a private list of library-name and licence pairs,
 * all inside MaterialTheme. The composable lambda is a val on an object, so every caller gets the
 * same lambda instance.
 */
package licensesui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The open-source libraries the app is built on, with their licences.
private val licenses = listOf(
    "AndroidX, Jetpack Compose, Material 3" to "Apache License 2.0",
    "Dagger / Hilt" to "Apache License 2.0",
    "Kotlin, kotlinx.coroutines" to "Apache License 2.0",
    "OkHttp, Retrofit, Moshi" to "Apache License 2.0",
    "ObjectBox" to "Apache License 2.0",
    "ONNX Runtime" to "MIT License",
    "Silero VAD" to "MIT License",
)

object LicensesComposableSingletons {
    val licensesPageContent: @Composable () -> Unit = {
        MaterialTheme {
            // verticalScroll comes before padding, so the 16dp inset is part of the scrolled
            // content and moves with it instead of framing a fixed viewport.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text("Licences", style = MaterialTheme.typography.titleLarge)
                // Each pair is destructured into name and licence and drawn in list order; the
                // 12dp top padding on each name separates it from the entry above.
                for ((name, license) in licenses) {
                    Text(name, modifier = Modifier.padding(top = 12.dp))
                    Text(license, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
