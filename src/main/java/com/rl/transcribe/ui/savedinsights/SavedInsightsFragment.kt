/*
 * Hosts the saved-insights screen in a Hilt-injected fragment. onCreateView logs a screen view and
 * then returns a ComposeView that renders SavedInsightsScreen inside AppTheme, passing it this
 * fragment's SavedInsightsViewModel.
 */
package com.rl.transcribe.ui.savedinsights

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import base.BaseFragment
import com.rl.transcribe.ui.theme.AppTheme
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.savedinsights.viewmodel.SavedInsightsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SavedInsightsFragment : BaseFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to this fragment, so the instance outlives configuration changes; it is created
     * lazily on first access inside setContent.
     */
    private val viewModel: SavedInsightsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so returning to this fragment from the back stack logs
        // another view.
        analyticsService.trackScreen("saved_insights_page_view")
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                AppTheme {
                    SavedInsightsScreen(viewModel = viewModel)
                }
            }
        }
    }
}
