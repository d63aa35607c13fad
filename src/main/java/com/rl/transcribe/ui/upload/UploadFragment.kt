/*
 * Shows the upload screen as Compose content inside a fragment: each view creation logs an
 * "upload_page_view" analytics event, then returns a ComposeView whose composition renders
 * UploadScreenContent, handed this fragment and the view.
 */
package com.rl.transcribe.ui.upload

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import app.upload.UploadScreenContent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.compose.runtime.currentComposer

@AndroidEntryPoint
class UploadFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the upload and polling state it holds lasts as long as the
     * fragment, beyond the life of its view.
     */
    val viewModel: UploadFileViewModel by viewModels()

    /**
     * Hilt fills this when the fragment attaches, before onCreateView runs, which the logEvent
     * call needs.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsService.logEvent("upload_page_view")
        lifecycleScope.launch {
        }
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                UploadScreenContent(this@UploadFragment, this, 1)(currentComposer, 0)
            }
        }
    }
}
