/*
 * Filled once when the class loads; a switch indexes it by ordinal and branches on the stored
 * number.
 */
package com.rl.transcribe;

import com.rl.transcribe.data.onboarding.OnboardingState;

// Lookup table from OnboardingState ordinals to switch case numbers.
public abstract class OnboardingStateOrdinalMap {

	public static final int $SwitchMap$com$rl$transcribe$data$onboarding$OnboardingState[];

	static {
		// Sized to the enum, so constants not listed below map to 0, which matches no numbered
		// case.
		int mapping[] = new int[OnboardingState.values().length];
		$SwitchMap$com$rl$transcribe$data$onboarding$OnboardingState = mapping;
		// A constant missing at runtime throws NoSuchFieldError, which is ignored so the remaining
		// entries are still set.
		try {
			mapping[OnboardingState.Onboarding.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$rl$transcribe$data$onboarding$OnboardingState[OnboardingState.PinUnlock.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$rl$transcribe$data$onboarding$OnboardingState[OnboardingState.ForcedPaywall.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$rl$transcribe$data$onboarding$OnboardingState[OnboardingState.Tabbar.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
