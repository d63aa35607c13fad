/*
 * Shows the AI options screen as Compose content inside a Hilt-injected fragment. onCreate calls
 * the base class setUp, and onCreateView then logs a page-view event and passes the navigation
 * arguments to AiOptionsPresenter.
 */
package com.rl.transcribe.ui.ai

import app.ai.AiOptionsFragmentArgs
import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AiOptionsFragment : BaseFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    val viewModel: AiOptionsViewModel by viewModels()

    val args: AiOptionsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, so coming back to this screen from the back stack logs
        // the event again.
        analyticsService.logEvent("ai_options_page_view")

        return ComposeView(requireContext()).apply {
            // The composition is tied to the view's lifecycle rather than the fragment's, so it is
            // disposed together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AiOptionsPresenter(args = args)
            }
        }
    }
}
