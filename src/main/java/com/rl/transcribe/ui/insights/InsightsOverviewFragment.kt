/*
 * Shows the insights overview as a full fragment. onCreateView logs a page view and returns a
 * themed ComposeView hosting InsightsOverviewScreen. The screen receives this fragment's ViewModel
 * and a callback that opens a transcription's detail through a global navigation action.
 */
package com.rl.transcribe.ui.insights

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.FragmentNavigationDirections
import com.rl.transcribe.ui.insights.viewmodel.InsightsOverviewViewModel
import com.rl.transcribe.ui.theme.WhisperTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InsightsOverviewFragment : BaseFragment() {

	/**
	 * Scoped to this fragment and kept across configuration changes; it is handed to the screen so
	 * the Compose tree and the fragment share one instance.
	 */
	private val viewModel: InsightsOverviewViewModel by viewModels()

	@Inject lateinit var analyticsService: AnalyticsService

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		analyticsService.analyticsLog("insights_overview_page_view")

		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
			)
			setContent {
				WhisperTheme {
					// The detail navigation looks up the controller only when a transcription is
					// chosen.
					InsightsOverviewScreen(
						onNavigateToTranscriptionDetail = { transcriptionId ->
							findNavController().navigate(
								FragmentNavigationDirections.actionGlobalTranscriptionDetailFragment(transcriptionId)
							)
						},
						insightsOverviewViewModel = viewModel
					)
				}
			}
		}
	}
}
