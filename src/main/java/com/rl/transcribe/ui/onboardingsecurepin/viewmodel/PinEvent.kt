package com.rl.transcribe.ui.onboardingsecurepin.viewmodel

/**
 * What the onboarding PIN screen sends to OnboardingSecurePinViewModel.onEvent. No body stood
 * anywhere in the first commit.
 */
sealed interface PinEvent {
    data class PinChanged(val pin: String) : PinEvent

    data object Submit : PinEvent
}

/** The onboarding PIN screen's state: the digits typed so far, and whether the PIN is saved. */
data class OnboardingSecurePinUiState(
    val pin: String = "",
    val pinSaved: Boolean = false,
)
