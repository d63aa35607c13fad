package language

/**
 * The transcription language the user picks (SettingsRepository.selectedDetectLanguage).
 *
 * No body stood anywhere in the first commit; callers name it language.Language,
 * languages.Language, model.Language, app.language.Language and app.languages.DetectLanguage.
 * Each code equals what Locale.getLanguage() gives for that language, so the device locale can be
 * matched. Auto is never sent (callers map it to a null language).
 */
enum class Language(@JvmField val code: String) {
    Auto("auto"),
    English("en"),
    German("de"),
    French("fr"),
    Spanish("es"),
    Italian("it"),
    Portuguese("pt"),
    Dutch("nl"),
    Polish("pl"),
    Russian("ru"),
    Ukrainian("uk"),
    Turkish("tr"),
    Arabic("ar"),
    Hindi("hi"),
    Chinese("zh"),
    Japanese("ja"),
    Korean("ko");

    val id: String
        get() = code
}
