/*
 * Hosts the onboarding flow as Compose content driven by OnboardingViewModel. In onCreate it
 * starts the view model's page and step collectors, which run for the fragment's whole lifecycle.
 * Each time the view is created, it logs a page view, sends system back presses to the view model,
 * and binds the view model to a ComposeView through PageContentBinder.
 */
package com.rl.transcribe.ui.onboarding

import analytics.AnalyticsService
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rl.transcribe.ui.onboarding.viewmodel.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingFragment : BaseFragment() {


    private val viewModel: OnboardingViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Track page view
        analyticsService.trackPageView("onboarding_page_view")

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not pile up when the view is recreated. Because it is created enabled, back
        // presses go to viewModel.goBack instead of the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.goBack()
                }
            }
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle rather than the fragment, so
            // content does not outlive its view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                PageContentBinder(
                    viewModel = viewModel,
                    onButtonClicked = { pageAction ->
                    }
                ).bindContent()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("Test",":onboarding fragment")
        // lifecycleScope follows the fragment, not its view, so both collectors keep running while
        // the view is torn down and rebuilt.
        lifecycleScope.launch {
            viewModel.collectPageFlow()
        }

        // A separate coroutine, so a collectPageFlow call that keeps suspending does not hold back
        // the step collector.
        lifecycleScope.launch {
            viewModel.collectStepFlow()
        }
    }



}
