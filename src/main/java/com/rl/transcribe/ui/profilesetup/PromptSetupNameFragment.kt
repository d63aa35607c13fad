/*
 * Hosts PromptSetupNameContent in a ComposeView, handing it the fragment itself rather than state
 * or callbacks.
 */
package com.rl.transcribe.ui.profilesetup

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupNameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromptSetupNameFragment : BaseFragment() {

    private val viewModel by viewModels<PromptSetupNameViewModel>()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so returning from the back stack logs another page view.
        analyticsService.trackPageView("prompt_setup_name_page_view")
        return ComposeView(requireContext()).apply {
            // The composition is kept until the view lifecycle is destroyed, so it survives the
            // view detaching from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                PromptSetupNameContent(
                    fragment = this@PromptSetupNameFragment
                )
            }
        }
    }
}
