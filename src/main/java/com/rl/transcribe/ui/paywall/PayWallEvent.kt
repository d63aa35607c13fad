package com.rl.transcribe.ui.paywall

/**
 * What the paywall screen reports to PayWallViewModel.onEvent. No body stood anywhere: the close
 * button and the "Continue" button with the chosen plan (0 week, 1 year, 2 month) of
 * UiHelpers.PaywallScreen.
 */
sealed interface PayWallEvent {
    object Close : PayWallEvent

    data class Subscribe(val plan: Int) : PayWallEvent
}
