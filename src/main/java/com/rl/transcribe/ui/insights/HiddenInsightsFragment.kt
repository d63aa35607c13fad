/*
 * Shows the hidden insights page as a dialog fragment: onCreateView logs a page view and returns a
 * ComposeView rendering HiddenInsightsScreen inside the app theme.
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
import com.rl.transcribe.ui.insights.viewmodel.HiddenInsightsViewModel
import com.rl.transcribe.ui.theme.WhisperTheme
import dagger.hilt.android.AndroidEntryPoint
import dialog.BaseDialogFragment
import javax.inject.Inject

@AndroidEntryPoint
class HiddenInsightsFragment : BaseDialogFragment() {
    val hiddenInsightsViewModel: HiddenInsightsViewModel by viewModels()
    @Inject lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Logged per view creation; Hilt injects analyticsService when the fragment attaches, so
        // the field is set by this point.
        analyticsService.analyticsLog("hidden_insights_page_view")

        // Apply the theme to the ComposeView
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, not with the fragment's
            // lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WhisperTheme {
                    // HiddenInsightsScreen gets no callbacks or ViewModel from this fragment.
                    HiddenInsightsScreen()
                }
            }
        }
    }
}
