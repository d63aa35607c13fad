/*
 * Hosts the feedback screen as a Compose view tied to the fragment's view lifecycle. It also
 * routes the system back press to navigating up in the navigation graph.
 */
package com.rl.transcribe.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.feedback.ui.FeedbackScreenContent
import base.BaseFragment

@AndroidEntryPoint
class FeedbackFragment : BaseFragment() {

    val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view is destroyed, so it does not outlive the view
        // while the fragment itself remains on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

        setContent {
            // The call returns a composable function, and the trailing () invokes it inside
            // setContent.
            FeedbackScreenContent(this@FeedbackFragment, 1)()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }
}
