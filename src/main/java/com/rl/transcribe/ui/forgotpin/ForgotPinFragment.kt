/*
 * Shows the forgot-PIN screen in a Compose view. Each time the view is created, it logs a page
 * view through the injected analytics service. It then returns a ComposeView whose composition is
 * disposed with the view lifecycle.
 */
package com.rl.transcribe.ui.forgotpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsService
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.rl.transcribe.ui.forgotpin.viewmodel.ForgotPinViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPinFragment : BaseFragment() {

    private val forgotPinViewModel by viewModels<ForgotPinViewModel>()

    /**
     * Hilt sets this when the fragment is attached, before onCreateView, which reads it.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, including when the view is recreated after returning from
        // the back stack.
        analyticsService.logPageView("forgot_pin_page_view")

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                ForgotPinScreen()
            }
        }
    }
}
