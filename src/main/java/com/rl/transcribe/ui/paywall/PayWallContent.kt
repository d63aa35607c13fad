package com.rl.transcribe.ui.paywall

import androidx.compose.runtime.Composable
import app.paywall.state.SubscriptionSuccess
import app.paywall.state.SubscriptionUiState
import app.ui.util2.UiHelpers
import com.rl.transcribe.ui.theme.AppTheme

/**
 * The paywall screen of PayWallFragment. No body stood under this name: it shows
 * UiHelpers.PaywallScreen in the app theme, without its close button while the paywall is forced (trial group,
 * onboarding done, no purchase), and reports the close and the chosen plan to onEvent.
 */
@Composable
fun PayWallContent(uiState: SubscriptionUiState, onEvent: (PayWallEvent) -> Unit) {
    AppTheme {
        UiHelpers.PaywallScreen(
            viewState = uiState,
            onDismiss = { onEvent(PayWallEvent.Close) },
            onSubscribe = { plan -> onEvent(PayWallEvent.Subscribe(plan as Int)) },
            showCloseButton = (uiState as? SubscriptionSuccess)?.isForcedTrial != true,
        )
    }
}
