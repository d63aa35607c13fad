/*
 * Drives the paywall. On construction it makes sure the billing client's connected hook runs, then
 * starts the subscription and purchase-token observers in viewModelScope. Taps arrive through
 * onEvent and go into two shared flows, each with a one-slot buffer. collectPaywallState, run by
 * the fragment, turns each chosen plan into a store purchase flow. It pops the back stack on a
 * close request or once isSubscribed becomes true. The collectors in app.paywall.state receive
 * this view model itself as their argument.
 */
package com.rl.transcribe.ui.paywall.viewmodel

import analytics.AnalyticsService
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.rl.transcribe.data.onboarding.OnboardingRepository
import com.rl.transcribe.data.settings.SettingsRepository
import connection.BillingStateListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.paywall.state.SubscriptionUiState as PayWallUiState
import app.paywall.state.LaunchPurchaseFlowCoroutine
import app.paywall.state.ObservePurchaseTokenCoroutine
import app.paywall.state.ObserveSubscriptionCoroutine
import app.recording.SubscriptionTrialManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ui.paywall.PayWallEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import app.billing.SubscriptionService

@HiltViewModel
class PayWallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    val subscriptionService: SubscriptionService,
    val settingsRepository: SettingsRepository,
    val onboardingRepository: OnboardingRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    val uiState = MutableStateFlow<PayWallUiState>(PayWallUiState.Loading)

    val isProcessing = MutableStateFlow(false)

    /**
     * Resolved on first access, so hasPurchaseTokenFlow is read from the service only when
     * something asks for it.
     */
    val subscriptionStatus by lazy {
        subscriptionService.hasPurchaseTokenFlow
    }

    init {
        val billingClient = subscriptionService.billingClient
        // Any state other than CONNECTED, including one still connecting, takes the
        // startConnection branch.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            subscriptionService.onBillingConnected()
        } else {
            // Not connected yet: connect first and continue once billing is ready
            val onConnected = { subscriptionService.onBillingConnected() }
            subscriptionService.billingClient.startConnection(
                BillingStateListener(onConnected, subscriptionService, false)
            )
        }

        // Each observer gets its own coroutine, so one suspending does not hold up the other.
        viewModelScope.launch {
            observeSubscription()
        }

        viewModelScope.launch {
            observePurchaseToken()
        }
    }

    // No bodies stood anywhere for the members below: the paywall state collectors in
    // app.paywall.state read them.
    val trialManager: Lazy<SubscriptionTrialManager> = lazy { subscriptionService.trialEligibility }

    val isSubscribed = MutableStateFlow(false)

    /**
     * With a subscriber, the one-slot buffer lets tryEmit succeed without suspending. While no
     * collectPaywallState runs, emissions are discarded, and a second tap arriving while the slot
     * is full fails.
     */
    private val purchaseRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * Same buffering rules as purchaseRequests, applied to close taps.
     */
    private val closeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun observeSubscription() {
        ObserveSubscriptionCoroutine(this).invoke(viewModelScope)
    }

    suspend fun observePurchaseToken() {
        ObservePurchaseTokenCoroutine(this).invoke(viewModelScope)
    }

    fun onEvent(event: PayWallEvent) {
        when (event) {
            is PayWallEvent.Subscribe -> purchaseRequests.tryEmit(event.plan)
            PayWallEvent.Close -> closeRequests.tryEmit(Unit)
        }
    }

    /**
     * Runs the work that needs the fragment: a chosen plan starts the store's purchase flow on its
     * activity; a purchase or a close leaves the paywall.
     */
    suspend fun collectPaywallState(fragment: Fragment): Unit = coroutineScope {
        // collectLatest cancels a purchase flow still running when a new plan arrives, so only the
        // latest choice proceeds.
        launch {
            purchaseRequests.collectLatest { plan ->
                LaunchPurchaseFlowCoroutine(this@PayWallViewModel, fragment.requireActivity(), plan).invoke(this)
            }
        }
        launch {
            // Returns at once if isSubscribed is already true when the view is created.
            isSubscribed.first { it }
            fragment.findNavController().popBackStack()
        }
        // This collection never completes, so collectPaywallState ends only when the caller's
        // scope is cancelled, which also cancels both launched children.
        closeRequests.collect {
            fragment.findNavController().popBackStack()
        }
    }
}
