/*
 * Hosts the filtered transcriptions list as a full fragment whose view is one Compose screen.
 * onCreateView logs a page view, then builds a themed ComposeView. It wires
 * FilteredTranscriptionsScreen's four callbacks to the navigation graph: opening a transcription,
 * showing the paywall, going back and importing audio.
 */
package com.rl.transcribe.ui.filteredtranscriptions

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.rl.transcribe.FragmentNavigationDirections
import com.rl.transcribe.R
import com.rl.transcribe.ui.filteredtranscriptions.viewmodel.FilteredTranscriptionsViewModel
import com.rl.transcribe.ui.theme.WhisperTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FilteredTranscriptionsFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), created lazily on first access and kept across
     * configuration changes.
     */
    val filteredTranscriptionsViewModel: FilteredTranscriptionsViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Fires on each view creation, so returning from the back stack, which rebuilds the view,
        // logs the event again.
        analyticsService.analyticsLog("filtered_transcriptions_page_view")

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WhisperTheme {
                    // Each callback calls findNavController at event time. A transcription id goes
                    // through the Safe Args global action to the detail screen, while navigateUp
                    // pops back to the previous destination.
                    FilteredTranscriptionsScreen(
                        onNavigateToTranscriptionDetail = { transcriptionId ->
                            findNavController().navigate(
                                FragmentNavigationDirections.actionGlobalTranscriptionDetailFragment(transcriptionId)
                            )
                        },
                        onShowPaywall = {
                            findNavController().navigate(R.id.premiumFragment)
                        },
                        onBack = { findNavController().navigateUp() },
                        onImportAudio = {
                            findNavController().navigate(R.id.importAudioFragment)
                        }
                    )
                }
            }
        }
    }
}
