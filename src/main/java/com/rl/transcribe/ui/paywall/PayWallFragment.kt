/*
 * Shows the paywall as a ComposeView backed by PayWallViewModel. On each view creation it logs a
 * page view and starts collectPaywallState. That collector runs purchase flows on the fragment's
 * activity and pops the back stack after a purchase or a close request. The Compose content reads
 * uiState and reports taps through onEvent. A back-press callback tied to the fragment's lifecycle
 * is registered once in onCreate.
 */
package com.rl.transcribe.ui.paywall

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.history.edit.DeferredAction
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayWallFragment : BaseFragment() {

    val viewModel by viewModels<PayWallViewModel>()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as lifecycle owner, the dispatcher enables the callback only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, DeferredAction(1, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsService.trackPageView("pay_wall_page_view")
        // Scoped to the view, so the collector ends with it and a new view starts only one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectPaywallState(fragment = this@PayWallFragment)
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Recomposes with each new paywall state while the view is at least started.
                val paywallState by viewModel.uiState.collectAsStateWithLifecycle()

                PayWallContent(
                    uiState = paywallState, onEvent = viewModel::onEvent
                )
            }
        }
    }
}
