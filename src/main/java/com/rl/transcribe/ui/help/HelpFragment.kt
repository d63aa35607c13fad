/*
 * Shows the help page as a plain fragment: onCreateView logs a page view and returns a ComposeView
 * that renders HelpScreen inside the app theme on a transparent, full-size Surface.
 */
package com.rl.transcribe.ui.help

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.help.viewmodel.HelpViewModel
import com.rl.transcribe.ui.theme.WhisperTheme
import dagger.hilt.android.AndroidEntryPoint
import base.BaseFragment
import javax.inject.Inject

/**
 * BaseFragment injects in onAttach, before onCreateView.
 */
@AndroidEntryPoint
class HelpFragment : BaseFragment() {
    val helpViewModel: HelpViewModel by viewModels()
    @Inject lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Logged every time the view is created, so a view rebuilt after leaving the back stack
        // logs the event again.
        analyticsService.analyticsLog("help_page_view")

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WhisperTheme {
                    // The transparent color keeps the Surface from painting the theme's surface
                    // color, so whatever lies behind the ComposeView shows through, while
                    // fillMaxSize still gives HelpScreen the whole view.
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = Color.Transparent,
                    ) {
                        HelpScreen()
                    }
                }
            }
        }
    }
}
