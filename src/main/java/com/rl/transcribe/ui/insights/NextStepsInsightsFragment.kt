/*
 * Shows next-step insights as a dialog fragment. onCreate calls configureDialog after the base
 * setup. onCreateView logs a page view and returns a themed ComposeView hosting
 * NextStepsInsightsScreen with this fragment's ViewModel and analytics service.
 */
package com.rl.transcribe.ui.insights

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.insights.viewmodel.NextStepsInsightsViewModel
import com.rl.transcribe.ui.theme.WhisperTheme
import dagger.hilt.android.AndroidEntryPoint
import dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * BaseDialogFragment injects analyticsService before onCreateView.
 */
@AndroidEntryPoint
class NextStepsInsightsFragment : BaseDialogFragment() {

	private val viewModel: NextStepsInsightsViewModel by viewModels()

	// Injected with Hilt
	@Inject
	lateinit var analyticsService: AnalyticsService

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs after super.onCreate so the base fragment's own creation is complete first.
		configureDialog()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Log page view
		analyticsService.analyticsLog(
			eventName = "next_steps_insights_page_view"
		)

		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
			)
			setContent {
				WhisperTheme {
					// isPremiumFeature is fixed to true here, and the injected analyticsService is
					// passed down so the screen logs through the same instance.
					NextStepsInsightsScreen(
						insightsViewModel = viewModel,
						isPremiumFeature = true,
						analyticsService = analyticsService
					)
				}
			}
		}
	}
}
