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
import paywall.PayWallUiState
import app.billing.SubscriptionService

@HiltViewModel
class PayWallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val subscriptionService: SubscriptionService,
    private val settingsRepository: SettingsRepository,
    private val onboardingRepository: OnboardingRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    val uiState = MutableStateFlow<PayWallUiState>(PayWallUiState.Loading)

    val isProcessing = MutableStateFlow(false)

    /**
     * isSubscribedState is read from the service on first access only.
     */
    val subscriptionStatus by lazy {
        subscriptionService.isSubscribedState
    }

    init {
        val billingClient = subscriptionService.billingClient
        // Both branches end in onBillingConnected: it is called directly when the client is
        // already connected, otherwise through the listener given to startConnection.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            subscriptionService.onBillingConnected()
        } else {
            // Not connected yet: connect first and continue once billing is ready
            val onConnected = { subscriptionService.onBillingConnected() }
            subscriptionService.billingClient.startConnection(
                BillingStateListener(onConnected, subscriptionService, false)
            )
        }

        // The observers run as separate coroutines so that one suspending does not block the
        // other. Both are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            observeSubscription()
        }

        viewModelScope.launch {
            observePurchaseToken()
        }
    }
}
