/*
 * Runs the second step of PIN setup, where the PIN is entered again and checked against the first.
 * The PIN chosen in step 1 arrives as a navigation argument, which the fragment-scoped view model
 * reads from its SavedStateHandle under "pin". Completion is handed to DeferredAction with this
 * fragment, and back goes through safeNavBack.
 */
package com.rl.transcribe.ui.setuppin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import analytics.AnalyticsService
import app.ui.actions.DeferredAction
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupPinStep2Fragment : BaseFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Built by viewModels(), so its SavedStateHandle is seeded from this fragment's arguments,
     * which is how the step 1 PIN reaches it.
     */
    val viewModel: SetupPinStep2ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        analyticsService.logPageView("setup_pin_step2_page_view")
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                SetupPinStep2Screen(
                    viewModel = viewModel,
                    onNavigateComplete = {
                        // DeferredAction kind 15: a mismatch only sets the error; a match clears
                        // it, saves the PIN and navigates on.
                        DeferredAction(15, this@SetupPinStep2Fragment)()
                    },
                    onNavigateBack = {
                        safeNavBack()
                    }
                )
            }
        }
    }
}
