package app.ai

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import language.Language

/**
 * The AI select-language screen: one row per language (Auto left out); a tap hands the
 * language's name on as the translation target.
 */
object BOpCodeEvaluator {

    @JvmStatic
    @Composable
    fun render(onLanguageSelected: (String) -> Unit) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Text("Translate to", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
            }
            items(Language.entries.filter { it != Language.Auto }) { language ->
                Text(
                    language.name,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.fillMaxWidth().clickable { onLanguageSelected(language.name.lowercase()) }.padding(16.dp)
                )
                HorizontalDivider()
            }
        }
    }
}
