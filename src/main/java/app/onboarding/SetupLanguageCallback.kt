/*
 * Routes one untyped callback from the language setup fragment to its view model, and the id fixed
 * at construction chooses the operation.
 */
package app.onboarding

import language.Language
import com.rl.transcribe.ui.setup.SetupLanguageFragment

class SetupLanguageCallback(
    private val fragment: SetupLanguageFragment,
    private val id: Int,
) : (Any) -> Unit {
    /**
     * Id 0 selects a language, any other id updates the search query.
     */
    override fun invoke(value: Any) {
        when (id) {
            // The as casts throw ClassCastException when value has the wrong type for the id.
            0 -> fragment.variantAViewModelDelegate.value.selectLanguage(value as Language)
            else -> fragment.variantAViewModelDelegate.value.let {
                val query = value as String
                it.uiState.value = it.uiState.value.copy(searchQuery = query)
            }
        }
    }
}
