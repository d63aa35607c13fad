/*
 * Startup destinations from which OnboardingUseCase picks exactly one.
 */
package com.rl.transcribe.data.onboarding

enum class OnboardingState {
    Onboarding,
    PinUnlock,
    ForcedPaywall,
    Tabbar,
}
