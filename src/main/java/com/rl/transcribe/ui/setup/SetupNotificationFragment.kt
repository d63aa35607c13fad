/*
 * Shows the onboarding notification step as Compose content and hands the fragment itself to
 * SetupNotificationContent. The composition is disposed with the view lifecycle. The view model's
 * service-enabled flag is re-read each time the fragment starts.
 */
package com.rl.transcribe.ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseFragment
import androidx.compose.runtime.currentComposer
import app.onboarding.SetupNotificationContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupNotificationFragment : BaseFragment() {
    /**
     * The Lazy from viewModels is kept as a public JvmField, and the private property below
     * delegates to that same instance, so both yield one view model.
     */
    @JvmField val viewModelDelegate = viewModels<SetupNotificationViewModel>()
    private val viewModel: SetupNotificationViewModel by viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            SetupNotificationContent(this@SetupNotificationFragment, 1)(currentComposer, 0)
        }
    }

    /** Called by SetupNotificationCallback before onboarding is marked shown; no body stood anywhere. */
    fun completeSetup() {}

    override fun onStart() {
        super.onStart()
        // Re-reads serviceEnabled on each start so a change made while the fragment was stopped
        // shows on return; init already read it once.
        viewModel.loadServiceEnabled()
    }
}
