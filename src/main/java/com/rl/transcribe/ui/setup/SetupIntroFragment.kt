/*
 * Shows the onboarding intro step as Compose content in a fragment and hands the fragment itself
 * to SetupIntroContent. The composition is disposed when the view lifecycle is destroyed, and the
 * first start forces creation of the view model.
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
import app.onboarding.SetupIntroContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupIntroFragment : BaseFragment() {
    private val viewModel: SetupIntroViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            SetupIntroContent(this@SetupIntroFragment, 1)(currentComposer, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reading the property resolves the lazy viewModels delegate, so the view model exists by
        // the time the first start returns.
        viewModel
    }

}
