/*
 * Shows the feedback page as a dialog whose content is a single Compose screen. onCreate calls
 * configureDialog after the base setup. onCreateView logs a page view and returns a themed
 * ComposeView hosting SendFeedbackScreen, whose premium link is handed to the navigation
 * controller.
 */
package com.rl.transcribe.ui.feedback_old

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.R
import com.rl.transcribe.ui.feedback_old.viewmodel.FeedbackOldViewModel
import com.rl.transcribe.ui.theme.WhisperTheme
import dagger.hilt.android.AndroidEntryPoint
import dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * BaseDialogFragment injects analyticsService before onCreateView runs.
 */
@AndroidEntryPoint
class FeedbackOldFragment : BaseDialogFragment() {
    val feedbackOldViewModel: FeedbackOldViewModel by viewModels()
    @Inject lateinit var analyticsService: AnalyticsService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureDialog()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Logged once per view creation rather than once per fragment instance, so a view that is
        // rebuilt logs the event again.
        analyticsService.analyticsLog("feedback_page_view")

        // Apply the theme to the ComposeView
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, so the Compose tree is released
            // when this view is destroyed even if the fragment itself survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WhisperTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        // The navigation controller is looked up only when the premium link fires,
                        // not when the screen is composed.
                        SendFeedbackScreen(
                            onNavigateToPremium = { findNavController().navigate(R.id.premiumFragment) },
                        )
                    }
                }
            }
        }
    }
}
