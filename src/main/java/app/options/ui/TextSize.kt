package app.options.ui

/**
 * The text size the user picks for transcriptions (SettingsRepository.selectedTextSize); size is
 * the scale stored in DataStore.
 *
 * No body stood anywhere in the first commit; callers name it ui.TextSize, app.options.ui.TextSize
 * and app.options.ui.TextSizeOption.
 */
enum class TextSize(val size: Float) {
    Small(0.85f),
    Medium(1f),
    Large(1.25f),
}
