package com.rl.transcribe.data.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.recording.PreferenceConfig
import app.recording.SubscriptionTrialManager
import com.rl.transcribe.data.pin.PinRepository
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.testDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application: this test needs neither the app's DI nor ObjectBox (whose JVM library is x86-only)
@Config(application = android.app.Application::class)
class OnboardingUseCaseTest {
    @Test
    fun nextStateOrder() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val dataStore = testDataStore(scope)
        val settings = SettingsRepository(dataStore, scope)
        withTimeout(5000) { settings.hasTrackedInstall.first { it != null } }
        val onboarding = OnboardingRepository(dataStore)
        val pin = PinRepository(dataStore)
        val trial = SubscriptionTrialManager(ApplicationProvider.getApplicationContext<Context>())
        val useCase = OnboardingUseCase(onboarding, pin, settings, trial)

        assertEquals(OnboardingState.Onboarding, useCase.getNextState())
        // After onboarding, a user outside the trial group reaches the tab bar; a trial-group user
        // without a purchase token meets the paywall.
        onboarding.setOnboardingShown()
        val groups = trial.context.getSharedPreferences(PreferenceConfig.SUBSCRIPTION_TRIAL_PREFERENCES, Context.MODE_PRIVATE)
        groups.edit().putBoolean("subscription_free_trial_enabled", false).commit()
        assertEquals(OnboardingState.Tabbar, useCase.getNextState())
        groups.edit().putBoolean("subscription_free_trial_enabled", true).commit()
        assertEquals(OnboardingState.ForcedPaywall, useCase.getNextState())
        // A set PIN goes before everything else.
        pin.setPin("1234")
        assertEquals(OnboardingState.PinUnlock, useCase.getNextState())
        scope.cancel()
    }
}
