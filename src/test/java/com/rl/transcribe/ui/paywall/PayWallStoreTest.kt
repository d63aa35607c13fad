package com.rl.transcribe.ui.paywall

import analytics.AnalyticsService
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.billing.SubscriptionService
import app.paywall.state.LaunchPurchaseFlowCoroutine
import app.paywall.state.SubscriptionSuccess
import app.recording.PreferenceConfig
import com.android.billingclient.api.StoreStandIn
import com.rl.transcribe.data.model.MyObjectBox
import com.rl.transcribe.data.onboarding.OnboardingRepository
import com.rl.transcribe.data.settings.CanStartRecordingUseCase
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.testApi
import com.rl.transcribe.data.testDataStore
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paywall against the Play Store stand-in (stubs/java StoreStandIn): the plans come from the
 * store, a free user stays free, and only a purchase the test itself lets succeed is acknowledged,
 * stored as the purchase token and lifts the free recording limit.
 */
@RunWith(RobolectricTestRunner::class)
class PayWallStoreTest {
    @Test
    fun plansFromTheStoreAndOnlyTheTestsPurchaseMakesTheUserPaid(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences(PreferenceConfig.SUBSCRIPTION_TRIAL_PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean("subscription_free_trial_enabled", false).commit()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val dataStore = testDataStore(CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val settings = SettingsRepository(dataStore, scope)
        val store = MyObjectBox.builder().directory(File(app.filesDir, "objectbox-paywall-test")).build()
        val server = MockWebServer()
        val transcriptions = TranscriptionRepositoryV2(scope, store, dataStore, testApi(server), settings)
        val canStart = CanStartRecordingUseCase(settings, transcriptions)
        repeat(3) { settings.incrementTranscriptionCount() }
        idleUntil { settings.hasTrackedInstall.value != null }

        val service = SubscriptionService(app, settings, scope, AnalyticsService(app))
        val viewModel = PayWallViewModel(
            SavedStateHandle(), app, service, settings, OnboardingRepository(dataStore), AnalyticsService(app),
        )
        idleUntil { viewModel.uiState.value is SubscriptionSuccess }
        val plans = (viewModel.uiState.value as SubscriptionSuccess).subscriptionInfo
        assertEquals(listOf("$2.99", "$7.99", "$39.99"),
            listOf(plans.premiumWeekPriceFormatted, plans.premiumMonthPriceFormatted, plans.premiumYearPriceFormatted))
        assertFalse((viewModel.uiState.value as SubscriptionSuccess).isForcedTrial)

        // Without the test's call the store's purchase flow ends unpaid: the user stays free.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val purchase = scope.launch { LaunchPurchaseFlowCoroutine(viewModel, activity, 1).invoke(this) }
        idleUntil { true }
        purchase.cancel()
        assertTrue(settings.purchaseToken.value.isNullOrEmpty())
        assertFalse(canStart.execute())

        StoreStandIn.completeNextPurchase()
        val paid = scope.launch { LaunchPurchaseFlowCoroutine(viewModel, activity, 1).invoke(this) }
        idleUntil { viewModel.isSubscribed.value }
        paid.cancel()
        assertEquals("standin-token-1", settings.purchaseToken.value)
        assertEquals("standin-token-1", dataStore.data.first()[SettingsRepository.purchaseTokenKey])
        assertTrue(canStart.execute())
        // The store now holds the purchase acknowledged.
        var acknowledged = false
        service.billingClient.queryPurchasesAsync(
            com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs").build(),
        ) { _, purchases -> acknowledged = purchases.single().isAcknowledged }
        idleUntil { acknowledged }

        transcriptions.transcriptionSubscription.cancel()
        scope.cancel()
        server.shutdown()
        store.close()
        store.deleteAllFiles()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
        assertTrue(done())
    }
}
