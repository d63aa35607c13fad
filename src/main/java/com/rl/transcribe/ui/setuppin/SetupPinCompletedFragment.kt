/*
 * Shows the last screen of the PIN setup flow as Compose content inside a fragment, and logs a
 * page view whenever its view is built. The screen's back action goes through DeferredAction with
 * this fragment, not through BaseFragment's navigation helpers as the other setup steps do.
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
import app.ui.actions.DeferredAction
import analytics.AnalyticsService
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinCompletedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupPinCompletedFragment : BaseFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel: SetupPinCompletedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so a recreated view logs another page view.
        analyticsService.logPageView("setup_pin_completed_page_view")
        return ComposeView(requireContext()).apply {
            // Ends the composition with the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even if the fragment instance is kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                SetupPinCompletedScreen(
                    onNavigateBack = {
                        // DeferredAction kind 13: back to the tab bar.
                        DeferredAction(13, this@SetupPinCompletedFragment)()
                    }
                )
            }
        }
    }
}
