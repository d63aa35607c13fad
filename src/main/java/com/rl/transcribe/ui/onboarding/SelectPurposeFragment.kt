/*
 * Shows the purpose-selection screen as Compose content built by PurposeOptionUi from
 * SelectPurposeViewModel. Each time the view is created, it logs a page view. The button callback
 * logs an analytics event only when the clicked action's trackEventId is "purpose_selected" or
 * "purpose_skipped".
 */
package com.rl.transcribe.ui.onboarding

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.onboarding.viewmodel.SelectPurposeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectPurposeFragment : BaseFragment() {

    private val viewModel: SelectPurposeViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so returning from the back stack logs the page view again.
        analyticsService.trackPageView("select_purpose_page_view")
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, so it is released when the view is
            // destroyed even if the fragment stays.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Any trackEventId other than the two listed falls through the when and logs
                // nothing.
                PurposeOptionUi(
                    viewModel = viewModel,
                    onButtonClicked = {
                        when (it.trackEventId) {
                            "purpose_selected" -> {
                                analyticsService.logEvent(
                                    "purpose_selected",
                                )
                            }

                            "purpose_skipped" -> {
                                analyticsService.logEvent(
                                    "purpose_skipped",
                                )
                            }

                        }
                    }
                )

            }
        }
    }
}
