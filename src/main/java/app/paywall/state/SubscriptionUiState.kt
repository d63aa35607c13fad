package app.paywall.state

/**
 * State of the paywall screen. No body stood anywhere; the same hierarchy is named
 * paywall.PayWallUiState (PayWallViewModel) and app.ui.paywall.state.PaywallViewState
 * (UiHelpers.PaywallScreen). The loaded state is SubscriptionSuccess.
 */
sealed class SubscriptionUiState {
    object Loading : SubscriptionUiState()
}
