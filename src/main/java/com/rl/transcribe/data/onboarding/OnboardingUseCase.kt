/*
 * Chooses the startup state from the PIN setup, the onboarding flag, the trial check and the
 * stored purchase token. getNextState runs these checks in a fixed order and returns the first
 * that matches, falling back to Tabbar.
 */
package com.rl.transcribe.data.onboarding

import android.util.Log

import app.recording.SubscriptionTrialManager

import com.rl.transcribe.data.pin.PinRepository
import com.rl.transcribe.data.settings.SettingsRepository

class OnboardingUseCase(
    private val onboardingRepository: OnboardingRepository,
    private val pinRepository: PinRepository,
    private val settingsRepository: SettingsRepository,
    private val experimentService: SubscriptionTrialManager,
) {
    suspend fun getNextState(): OnboardingState {
        val hasShown = onboardingRepository.hasOnboardingShown()
        // This log line itself calls ensureFreeTrialGroup and reads the token before any branch is
        // chosen.
        Log.d("Test", "hasOnboardingShown: $hasShown, isTrialEnabled: ${experimentService.ensureFreeTrialGroup()}, hasNoToken: ${settingsRepository.purchaseToken.value.isNullOrEmpty()}")
        return when {
            // A set PIN wins even when onboarding has not been shown yet.
            pinRepository.hasSetupPin() -> OnboardingState.PinUnlock
            !onboardingRepository.hasOnboardingShown() -> OnboardingState.Onboarding
            onboardingRepository.hasOnboardingShown() && experimentService.ensureFreeTrialGroup() &&
                settingsRepository.purchaseToken.value.isNullOrEmpty() -> OnboardingState.ForcedPaywall
            else -> OnboardingState.Tabbar
        }
    }
}
