/*
 * Shows the onboarding PIN screen as a ComposeView backed by OnboardingSecurePinViewModel. Two
 * coroutines run against the view model. One, started in onCreate, waits until the PIN is saved
 * and then leaves the screen. The other, started in onStart and cancelled in onStop, drains the
 * view model's event flow so typed digits and the submit action reach its state. The Compose
 * content reads uiState and sends input back through onEvent, which only emits into that flow.
 */
package com.rl.transcribe.ui.onboardingsecurepin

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
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.ui.onboardingsecurepin.viewmodel.OnboardingSecurePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingSecurePinFragment : BaseFragment() {

    private val viewModel by viewModels<OnboardingSecurePinViewModel>()

    private var pinEventsJob: Job? = null

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycleScope, so the wait ends when the fragment is destroyed,
        // and a recreated fragment starts its own wait.
        lifecycleScope.launch {
            viewModel.observeOnboardingPin(
                fragment = this@OnboardingSecurePinFragment
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so coming back from the back stack logs the page view
        // again.
        analyticsService.trackPageView("onboarding_secure_pin_page_view")
        return ComposeView(requireContext()).apply {
            // The composition lives until the view lifecycle is destroyed, not merely until the
            // view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Collection pauses below STARTED and resumes with the latest state.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                OnboardingSecurePinContent(
                    uiState = uiState, onEvent = viewModel::onEvent
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val viewModel = viewModel
        // viewModelScope is not cancelled by onStop or by a configuration change, so the collector
        // is kept in pinEventsJob and cancelled in onStop.
        pinEventsJob?.cancel()
        pinEventsJob = viewModel.viewModelScope.launch {
            viewModel.collectPinEvents()
        }
    }

    override fun onStop() {
        // Event handling stops while the fragment is stopped. Events emitted meanwhile find no
        // subscriber and are lost, because the shared flow has no replay or buffer.
        pinEventsJob?.cancel()
        pinEventsJob = null
        super.onStop()
    }
}
