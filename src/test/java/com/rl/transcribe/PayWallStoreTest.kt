/*
 * Each test builds stored state through AppState, launches MainActivity and drives the paywall
 * through Screen, reading the semantics texts and tapping nodes. Results are checked in three
 * places: the navigation destination, the purchase token in SettingsRepository and the app's
 * DataStore, and the purchase state that the billing client reports.
 */
package com.rl.transcribe

import android.content.Intent
import app.billing.SubscriptionService
import app.store.dataStore
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.StoreStandIn
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The paywall through MainActivity against the Play Store stand-in (stubs/java StoreStandIn): the
 * plans come from the store, a free user stays free, and only a purchase the test itself lets
 * succeed is acknowledged, stored as the purchase token and lifts the free recording limit.
 */
@RunWith(RobolectricTestRunner::class)
class PayWallStoreTest {
    /**
     * The application's generated component is cast to AppComponent so that tests can take the
     * same singletons the app uses.
     */
    private val component get() = AppState.app.generatedComponent() as AppComponent
    private val settings get() = component.settingsRepositoryProvider.get() as SettingsRepository

    @Test
    fun paywallShowsTheStorePlansAndWithoutAPurchaseTheUserStaysFree() {
        val activity = openPaywall()
        // The plan names and prices can only appear once the paywall has queried the store and
        // recomposed. That is why openPaywall idles after navigating.
        assertTrue(texts(activity).containsAll(listOf("1 Year", "$39.99", "1 Month", "$7.99", "1 Week", "$2.99", "Close")))
        click(activity, "Continue") // the store's purchase flow ends without a purchase
        AppState.idle()
        // Without a purchase the paywall stays on top, and no token is stored.
        assertEquals(R.id.premiumFragment, activity.navController.currentDestination?.id)
        assertTrue(settings.purchaseToken.value.isNullOrEmpty())
    }

    @Test
    fun theTestsPurchaseIsAcknowledgedStoredAndLiftsTheFreeLimit() {
        val activity = openPaywall()
        // Three counted transcriptions reach the free limit: the repository test shows that two
        // still allow a start and three do not.
        runBlocking { repeat(3) { settings.incrementTranscriptionCount() } }
        // The widget's toggle past the free limit is refused with a message
        val widget = ToggleRecordingBroadcastReceiver()
        widget.onReceive(AppState.app, Intent())
        AppState.idle()
        assertEquals("Please purchase premium to continue recording", ShadowToast.getTextOfLatestToast())

        // Only after this call does StoreStandIn report the next purchase flow as successful.
        StoreStandIn.completeNextPurchase()
        click(activity, "Continue")
        AppState.idle()
        assertEquals("standin-token-1", settings.purchaseToken.value)
        // The token is read straight from DataStore, which proves that it was persisted and is not
        // only held in the repository's state.
        assertEquals("standin-token-1", runBlocking { AppState.app.dataStore.data.first()[SettingsRepository.purchaseTokenKey] })
        // With a token stored, the same count of three no longer blocks a recording.
        assertTrue(runBlocking { widget.canStartRecordingUseCase.execute() })
        assertEquals(R.id.tabbarFragment, activity.navController.currentDestination?.id)
        // The callback runs asynchronously. The flag is set only once the store answers, which the
        // two idle steps below allow for. single() fails unless exactly one subscription purchase
        // exists.
        var acknowledged = false
        (component.subscriptionServiceProvider.get() as SubscriptionService).billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
        ) { _, purchases -> acknowledged = purchases.single().isAcknowledged }
        AppState.idle(2)
        assertTrue(acknowledged)
    }

    @Test
    fun backDoesNotLeaveTheForcedPaywall() {
        // A trial-group user with no purchase is routed straight to the forced paywall.
        AppState.onboardingDone(trialGroup = true)
        val activity = AppState.launch()
        val texts = texts(activity)
        assertTrue("$39.99" in texts)
        assertFalse("Close" in texts) // the forced paywall has no close button
        activity.onBackPressedDispatcher.onBackPressed()
        AppState.idle()
        assertEquals(R.id.premiumFragment, activity.navController.currentDestination?.id)
        // Back neither pops the paywall nor finishes the activity.
        assertFalse(activity.isFinishing)
    }

    /**
     * This is a user outside the trial group, who lands on the tab bar, so the paywall has to be
     * opened by navigating to it.
     */
    private fun openPaywall(): MainActivity {
        AppState.onboardingDone()
        return AppState.launch().also {
            it.navController.navigate(R.id.premiumFragment)
            AppState.idle()
        }
    }

    /**
     * Unmerged nodes keep each label as its own entry, so the assertions on prices and "Close"
     * match exact strings.
     */
    private fun texts(activity: MainActivity) = Screen(activity).texts(merged = false)
    private fun click(activity: MainActivity, text: String) = Screen(activity).click(text)
}
