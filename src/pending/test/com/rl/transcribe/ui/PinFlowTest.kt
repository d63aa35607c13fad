package com.rl.transcribe.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodes
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Draft (kept out of the build until MainActivity and the DI start are on main): set a PIN with one
 * mismatching confirmation first, restart into the PIN lock, a wrong then the right PIN, change it,
 * delete it; and the 5-minute touch timeout opens the lock. Needs a finished onboarding first.
 */
@RunWith(RobolectricTestRunner::class)
class PinFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun typePin(pin: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(pin)
    }

    private fun destination(scenario: ActivityScenario<MainActivity>): Int {
        var id = 0
        scenario.onActivity { id = it.navController.currentDestination!!.id }
        return id
    }

    @Test
    fun setRestartUnlockChangeDelete() {
        Backend.start()
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        scenario.onActivity { it.navController.navigate(R.id.open_setup_pin) }
        typePin("1234"); compose.onNodeWithText("Next").performClick()
        typePin("9999"); compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("The PINs do not match").assertExists()
        typePin("1234"); compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("Back To Home").performClick()
        compose.waitForIdle()
        scenario.close()

        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        assertEquals(R.id.pinLockFragment, destination(scenario))
        typePin("0000"); compose.onNodeWithText("Unlock").performClick()
        compose.onNodeWithText("PIN incorrect!").assertExists()
        typePin("1234"); compose.onNodeWithText("Unlock").performClick()
        compose.waitForIdle()
        assertEquals(R.id.tabbarNewFragment, destination(scenario))

        scenario.onActivity { it.navController.navigate(R.id.open_change_pin) }
        typePin("1234"); compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        typePin("5678"); compose.onNodeWithText("Next").performClick()
        typePin("5678"); compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("Back To Home").performClick()

        scenario.onActivity { it.navController.navigate(R.id.open_delete_pin) }
        typePin("1234"); compose.onNodeWithText("Delete PIN").performClick()
        compose.onNodeWithText("PIN incorrect!").assertExists()
        typePin("5678"); compose.onNodeWithText("Delete PIN").performClick()
        compose.waitForIdle()
        assertEquals(R.id.deletePinCompletedFragment, destination(scenario))
        var hasPin = true
        scenario.onActivity { hasPin = kotlinx.coroutines.runBlocking { it.mainViewModel.value.pinRepository.hasSetupPin() } }
        assertEquals(false, hasPin)
    }

    @Test
    fun fiveMinutesWithoutTouchOpensPinLock() {
        Backend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        scenario.onActivity {
            kotlinx.coroutines.runBlocking { it.mainViewModel.value.pinRepository.setPin("1234") }
            it.mainViewModel.value.lastTouchTime = System.currentTimeMillis() - 300_001L
        }
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        compose.waitForIdle()
        assertEquals(R.id.pinLockFragment, destination(scenario))
    }
}
