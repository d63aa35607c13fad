/*
 * Exercises the PIN jobs through MainActivity: set, lock and unlock, change, delete and forgot.
 * pins builds a new PinRepository over the app's DataStore on each access, so the tests read and
 * write the same stored PIN the app uses. at reads the current navigation destination.
 * lockedWith1234 stores the PIN before launch so the app starts on the lock, and unlockedAt
 * unlocks first and then follows the given navigation action.
 */
package com.rl.transcribe.ui.pin

import app.store.dataStore
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.data.pin.PinRepository
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PIN jobs through MainActivity: set, lock and unlock, change, delete, forgot. The screens'
 * semantics actions are run directly (the Compose test rule would swap the app's recomposer for a
 * test one that resumes coroutines off the main thread).
 */
@RunWith(RobolectricTestRunner::class)
class PinStoreTest {
    /**
     * A new repository on each read, over the same DataStore the app uses.
     */
    private val pins get() = PinRepository(AppState.app.dataStore)
    private lateinit var activity: MainActivity
    /**
     * Null until the navigation graph has set a destination.
     */
    private val at get() = activity.navController.currentDestination?.id

    private val screen get() = Screen(activity)
    private fun shows(text: String) = assertTrue(text, text in screen.texts())
    private fun type(pin: String) = screen.type(pin)
    private fun click(text: String) = screen.click(text)

    /** Onboarding done and PIN 1234 set: the app starts on the lock. */
    private fun lockedWith1234() {
        AppState.onboardingDone()
        runBlocking { pins.setPin("1234") }
        activity = AppState.launch()
        assertEquals(R.id.pinLockFragment, at)
    }

    private fun unlockedAt(action: Int) {
        lockedWith1234()
        type("1234"); click("Unlock")
        // Navigates only after the correct PIN has moved the app past the lock.
        activity.navController.navigate(action); AppState.idle()
    }

    @Test
    fun setPinFromSettingsAfterOneMismatchThenRestartLocks() {
        AppState.onboardingDone()
        activity = AppState.launch()
        activity.navController.navigate(R.id.open_setup_pin); AppState.idle()
        type("1234"); click("Next")
        // After a mismatch the app stays on step 2, and a matching entry on the same screen still
        // completes the setup.
        type("9999"); click("Confirm")
        shows("The PINs do not match")
        assertEquals(R.id.setupPinStep2Fragment, at)
        type("1234"); click("Confirm")
        assertEquals(R.id.setupPinCompletedFragment, at)
        assertEquals("1234", runBlocking { pins.getPin() })
        click("Back To Home")
        assertEquals(R.id.tabbarFragment, at)
        // A new activity with the PIN still stored has to start on the lock again.
        activity.finish()
        activity = AppState.launch()
        assertEquals(R.id.pinLockFragment, at)
    }

    @Test
    fun wrongPinIsRefusedRightOneOpensTheTabBar() {
        lockedWith1234()
        type("0000"); click("Unlock")
        shows("PIN incorrect!")
        assertEquals(R.id.pinLockFragment, at)
        type("1234"); click("Unlock")
        assertEquals(R.id.tabbarFragment, at)
    }

    @Test
    fun backOnTheLockDoesNothing() {
        lockedWith1234()
        // The lock screen handles Back itself: the destination does not change and the activity
        // does not finish.
        activity.onBackPressedDispatcher.onBackPressed(); AppState.idle()
        assertEquals(R.id.pinLockFragment, at)
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun changePinAsksForTheCurrentOneThenSetsTheNew() {
        unlockedAt(R.id.open_change_pin)
        // Changing the PIN first checks the current one, 1234, and then reuses setup steps 1 and 2
        // for the new one.
        type("1234"); click("Next")
        assertEquals(R.id.setupPinStep1Fragment, at)
        type("5678"); click("Next")
        type("5678"); click("Confirm")
        assertEquals("5678", runBlocking { pins.getPin() })
    }

    @Test
    fun deletePinRefusesAWrongPinThenDeletes() {
        unlockedAt(R.id.open_delete_pin)
        // The error text is shown only after a failed try.
        assertTrue("no error before a try", "PIN incorrect!" !in screen.texts())
        type("0000"); click("Delete PIN")
        shows("PIN incorrect!")
        // A wrong PIN leaves the stored PIN in place.
        assertEquals(true, runBlocking { pins.hasSetupPin() })
        type("1234"); click("Delete PIN")
        assertEquals(R.id.deletePinCompletedFragment, at)
        assertEquals(false, runBlocking { pins.hasSetupPin() })
        click("Back To Home")
        assertEquals(R.id.tabbarFragment, at)
    }

    @Test
    fun forgotPinFromTheLockShowsItsScreen() {
        lockedWith1234()
        click("Forgot PIN?")
        assertEquals(R.id.forgotPinFragment, at)
        shows("Forgot PIN")
    }
}
