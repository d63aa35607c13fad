/*
 * Shows the About screen. Each onCreateView logs an "about_page_view" analytics event, then
 * returns a ComposeView that renders a Material-themed column with AboutTopBar above the About
 * content. The top bar's callback calls popBackStack to leave the screen. Because of
 * @AndroidEntryPoint, Hilt injects analyticsService when the fragment attaches, so the field is
 * set before onCreateView reads it.
 */
package com.rl.transcribe.ui.about

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.about.viewmodel.AboutViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import base.BaseFragment

@AndroidEntryPoint
class AboutFragment : BaseFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel by viewModels<AboutViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so coming back to this fragment from the back stack
        // logs the event again.
        analyticsService.logEvent(name = "about_page_view")

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // In Compose world
                MaterialTheme {
                    // The top bar is the first child, so it sits at the top, and the About content
                    // below it fills the space that is left.
                    Column {
                        AboutTopBar {
                            popBackStack()
                        }
                        About(
                            modifier = Modifier
                                .fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}
