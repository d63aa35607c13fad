/*
 * Each test sets up stored state through AppState and launches MainActivity. It then checks which
 * screen startup chose, either by the navigation destination or, for onboarding, by the missing
 * navigation host.
 */
package com.rl.transcribe

import com.rl.transcribe.data.pin.PinRepository
import com.rl.transcribe.testing.AppState
import app.store.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One test per route MainActivity takes at start (OnboardingRouteCoroutine). */
@RunWith(RobolectricTestRunner::class)
class MainActivityRouteStoreTest {
    @Test
    fun freshInstallShowsOnboarding() {
        AppState.fresh()
        val activity = AppState.launch()
        // Onboarding is Compose content of its own: the navigation host is not set up yet
        assertNull(activity.findViewById(R.id.nav_host_fragment_content_main))
    }

    @Test
    fun finishedOnboardingOpensTheTabBar() {
        AppState.onboardingDone(trialGroup = false)
        assertEquals(R.id.tabbarFragment, AppState.launch().navController.currentDestination?.id)
    }

    @Test
    fun trialGroupWithoutPurchaseGetsTheForcedPaywall() {
        AppState.onboardingDone(trialGroup = true)
        assertEquals(R.id.premiumFragment, AppState.launch().navController.currentDestination?.id)
    }

    @Test
    fun setPinLocksTheApp() {
        AppState.onboardingDone()
        // The PIN is written to the app's own DataStore before launch, so the startup route
        // already sees it.
        runBlocking { PinRepository(AppState.app.dataStore).setPin("1234") }
        val activity = AppState.launch()
        assertEquals(R.id.pinLockFragment, activity.navController.currentDestination?.id)
        // Five minutes without a touch lock the app again
        activity.navController.popBackStack()
        // 300_001 ms is one millisecond past five minutes (300 000 ms), so the next inactivity
        // check finds the limit exceeded.
        activity.mainViewModel.value.lastTouchTime = System.currentTimeMillis() - 300_001L
        // Thirty steps of 100 ms give the activity about three seconds of main-looper time to run
        // that check and navigate.
        AppState.idle(30)
        assertEquals(R.id.pinLockFragment, activity.navController.currentDestination?.id)
    }
}
