/*
 * Hosts the app style screen in a fragment whose view is a ComposeView. That view renders
 * FragmentComposeContent in mode 2 for this fragment.
 */
package com.rl.transcribe.ui.appstyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.compose.runtime.currentComposer
import app.ai.FragmentComposeContent
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppStyleFragment : BaseFragment() {

    val viewModel: AppStyleViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view lifecycle frees the composition when the view goes away,
            // even while the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Mode 2 reads the stored style and the isInSetupFlow argument itself.
                FragmentComposeContent(2, this@AppStyleFragment)(currentComposer, 0)
            }
        }
    }
}
