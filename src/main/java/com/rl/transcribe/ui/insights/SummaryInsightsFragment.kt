/*
 * Shows the summary insights screen in a fragment by collecting the view model's state flow as
 * Compose state and handing it to SummaryInsightsScreenRoot, logging a page-view event each time
 * the view is built.
 */
package com.rl.transcribe.ui.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.insights.viewmodel.SummaryInsightsState
import com.rl.transcribe.ui.insights.viewmodel.SummaryInsightsViewModel
import javax.inject.Inject
import analytics.AnalyticsService
import base.BaseFragment

class SummaryInsightsFragment : BaseFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to this fragment, so the same view model and its state survive configuration changes
     * and view recreation.
     */
    private val viewModel: SummaryInsightsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so returning from the back stack logs the event again.
        analyticsService.logEvent("summary_insights_page_view")
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The default state renders until the flow first emits.
                val state by viewModel
                    .state
                    .collectAsState(
                        initial = SummaryInsightsState()
                    )
                SummaryInsightsScreenRoot(
                    state = state,
                    onAction = { }
                )
            }
        }
    }
}
