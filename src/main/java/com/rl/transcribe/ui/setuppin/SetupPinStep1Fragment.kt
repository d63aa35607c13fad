/*
 * Runs the first step of PIN setup by hosting SetupPinStep1Screen in a ComposeView and turning its
 * callbacks into navigation. The screen reports the entered PIN through onNavigateNext, which
 * passes it as the argument of the generated action to step 2. There it becomes the "pin" state of
 * SetupPinStep2ViewModel, while back goes through BaseFragment's safeNavBack.
 */
package com.rl.transcribe.ui.setuppin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import analytics.AnalyticsService
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupPinStep1Fragment : BaseFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to this fragment, so the screen's state survives recomposition and configuration
     * changes until the fragment is removed.
     */
    val viewModel: SetupPinStep1ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        analyticsService.logPageView("setup_pin_step1_page_view")
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                SetupPinStep1Screen(
                    viewModel = viewModel,
                    onNavigateNext = { pin ->
                        safeNav(
                            SetupPinStep1FragmentDirections.actionSetupPinStep1FragmentToSetupPinStep2Fragment(pin),
                        )
                    },
                    onNavigateBack = {
                        safeNavBack()
                    }
                )
            }
        }
    }
}
