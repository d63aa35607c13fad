/*
 * Immutable UI state holding the selected language id and the search text.
 */
package app.onboarding

data class SetupLanguageViewState(
    val selectedLanguageId: String = "",
    val searchQuery: String = "",
)
