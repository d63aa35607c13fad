/*
 * Shows the onboarding language step as Compose content and hands the fragment itself to
 * SetupLanguageContent. Two view models back it. SetupLanguageViewModel runs language detection on
 * every start. SetupLanguageViewModelVariantA is reachable only through a delegate field.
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
import app.onboarding.SetupLanguageContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupLanguageFragment : BaseFragment() {
    private val viewModel: SetupLanguageViewModel by viewModels()

    @JvmField val variantAViewModelDelegate = viewModels<SetupLanguageViewModelVariantA>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            SetupLanguageContent(this@SetupLanguageFragment, 1)(currentComposer, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs detection again on each start, on top of the run started from the view model's
        // init.
        viewModel.detectLanguage()
    }
}
