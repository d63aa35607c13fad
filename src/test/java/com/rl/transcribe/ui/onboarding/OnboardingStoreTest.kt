package com.rl.transcribe.ui.onboarding

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.testing.AppState
import kotlinx.coroutines.runBlocking
import language.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding from a fresh install (MainActivity's Compose setup flow) and the app style screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingStoreTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    private fun type(text: String) = compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(text)

    /** Welcome, then German as the language, then the e-mail step. */
    private fun toEmailStep(): MainActivity {
        AppState.fresh()
        val activity = AppState.launch()
        click("Continue")
        type("Germ")
        click("German")
        click("Continue")
        compose.waitForIdle()
        return activity
    }

    @Test
    fun onboardingStoresTheChoicesAndTheNextStartSkipsIt() {
        val activity = toEmailStep()
        type("me@example.com")
        AppState.idle() // the address is stored before the step's state takes it
        click("Continue")
        // Next asks for the notification and microphone permissions; granting both stores the
        // setting and finishes onboarding
        click("Next")
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(AppState.app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        AppState.idle()
        assertEquals(R.id.tabbarNewFragment, activity.navController.currentDestination?.id)

        val settings = AppState.app.settingsRepository
        assertEquals(Language.German, settings.selectedDetectLanguage.value)
        assertTrue(settings.mailEnabledState.value)
        assertEquals("me@example.com", settings.mailAddressState.value)
        assertTrue(settings.serviceEnabled.value)
        // The next start goes straight to the tab bar
        assertEquals(R.id.tabbarNewFragment, AppState.launch().navController.currentDestination?.id)
    }

    @Test
    fun malformedAddressIsFlaggedAndAnEmptyOneLeavesMailOff() {
        toEmailStep()
        type("not-an-address")
        compose.onNodeWithText("Please enter a valid email address.").assertExists()
        type("")
        compose.onNodeWithText("Please enter a valid email address.").assertDoesNotExist()
        click("Continue")
        compose.onNodeWithText("Next").assertExists()
        assertFalse(AppState.app.settingsRepository.mailEnabledState.value)
    }

    @Test
    fun choosingAnAppStyleStoresIt() {
        AppState.onboardingDone()
        val activity = AppState.launch()
        activity.navController.navigate(R.id.open_app_style)
        compose.waitForIdle()
        click("Modern")
        AppState.idle()
        // The stored style is what AppTheme/ThemedSurface colour the app with (AppStyleColoursTest)
        assertEquals("Modern", runBlocking { AppState.app.settingsRepository.getSelectedAppStyle() })
    }
}
