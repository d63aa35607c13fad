/*
 * Shows the AI language selection screen as Compose content. It reads the same argument type as
 * the options screen and passes it to AiSelectLanguagePresenter. onCreate calls the base class
 * setUp before any view exists.
 */
package com.rl.transcribe.ui.ai

import app.ai.AiOptionsFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AiSelectLanguageFragment : BaseFragment() {

    val args: AiOptionsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view is destroyed, so a fresh one is
            // built whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AiSelectLanguagePresenter(args = args)
            }
        }
    }
}
