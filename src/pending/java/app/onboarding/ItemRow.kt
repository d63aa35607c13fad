/*
 * Renders the language row at a given index in a c_2 scope, selected when its code equals the
 * query, forwarding clicks with that language.
 */
package app.onboarding

import B.c_2
import androidx.compose.runtime.Composable
import languages.Language

private class ItemRow(
    private val items: List<Language>,
    private val query: String,
    private val onClick: (Language) -> Unit
) {
    @Composable
    operator fun c_2.invoke(index: Int) {
        val item = items[index]
        val isSelected = item.code == query
        LanguageRow(item, isSelected) { onClick(item) }
    }
}
