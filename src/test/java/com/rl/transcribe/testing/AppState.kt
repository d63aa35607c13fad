package com.rl.transcribe.testing

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.recording.PreferenceConfig
import app.store.dataStore
import com.rl.transcribe.MainActivity
import com.rl.transcribe.TranscribeApplication
import com.rl.transcribe.data.onboarding.OnboardingRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's stored state before a test launches it, through the program's own repositories, and
 * the launch itself. The app's DataStore is one per process, so each test starts by clearing it.
 */
object AppState {
    val app: TranscribeApplication get() = ApplicationProvider.getApplicationContext()

    fun fresh() = runBlocking { app.dataStore.edit { it.clear() } }

    /** Onboarding was finished; [trialGroup] is the drawn free-trial group. */
    fun onboardingDone(trialGroup: Boolean = false) {
        fresh()
        runBlocking { OnboardingRepository(app.dataStore).setOnboardingShown() }
        trialGroup(trialGroup)
    }

    /** The drawn free-trial group (SubscriptionTrialManager draws it at random otherwise). */
    fun trialGroup(inGroup: Boolean) {
        app.getSharedPreferences(PreferenceConfig.SUBSCRIPTION_TRIAL_PREFERENCES, 0).edit()
            .putBoolean("subscription_free_trial_enabled", inGroup).commit()
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10) // lets DataStore and ObjectBox work on their own threads finish
    }
}
