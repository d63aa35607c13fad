/*
 * When the query is non-empty and g_2.Q accepts the source text, passes onSelect.i the index of
 * the first language whose code equals the query.
 */
package app.onboarding

import B.C_2
import languages.Language
import xa.g_2

private class ItemSelectContinuation(
    private val query: String,
    private val sourceText: String,
    private val items: List<Language>,
    private val onSelect: C_2
) {
    operator suspend fun invoke() {
        if (query.isNotEmpty() && g_2.Q(sourceText)) {
            val index = items.indexOfFirst { it.code == query }
            // indexOfFirst gives -1 when no code matches, so nothing is selected then.
            if (index >= 0) onSelect.i(index)
        }
    }
}
