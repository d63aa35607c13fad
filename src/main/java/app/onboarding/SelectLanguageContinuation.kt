/*
 * Extension on the language view model that stores the chosen detection language in settings.
 */
package app.onboarding

import language.Language
import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA

internal suspend fun SetupLanguageViewModelVariantA.selectLanguageContinuation(
    detectLanguage: Language,
) {
    settingsRepository.setSelectedDetectLanguage(detectLanguage)
}
