/*
 * Shows a confirmation screen for deleting one recording, whose id arrives as a navigation
 * argument. Pressing delete calls ConfirmDeleteRecordingViewModel.deleteRecording. The view model
 * then emits an event, and the collector started in onCreateView answers it by navigating to the
 * recording list. Pressing keep navigates to the same list directly, so both paths leave by the
 * same action, but only the delete path goes through the view model first.
 */
package com.rl.transcribe.ui.confirmdeleterecording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsService
import base.BaseFragment
import com.rl.transcribe.R
import com.rl.transcribe.ui.components.RawSvgButton
import com.rl.transcribe.ui.confirmdeleterecording.viewmodel.ConfirmDeleteRecordingViewModel
import com.rl.transcribe.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfirmDeleteRecordingFragment : BaseFragment() {

    private val viewModel: ConfirmDeleteRecordingViewModel by viewModels()

    /**
     * Reads transcriptionId from the fragment's arguments on first access; navArgs fails if the
     * fragment was opened without arguments.
     */
    private val args: ConfirmDeleteRecordingFragmentArgs by navArgs()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setUp runs once per fragment instance here, before any view is created.
        setUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsService.logPageView("confirm_delete_recording_page_view")

        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and each new view starts its own, leaving at most one active. Every event
        // navigates to the list without inspecting its value, and RecordingDeleted is the only
        // value there is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                findNavController().navigate(
                    ConfirmDeleteRecordingFragmentDirections.actionConfirmDeleteRecordingPageToRecordingListPage()
                )
            }
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ConfirmDeleteRecordingContent()
            }
        }
    }

    @Composable
    private fun ConfirmDeleteRecordingContent() {
        AppTheme {
            Scaffold(
                containerColor = MaterialTheme.colorScheme.background,
            ) { innerPadding ->
                ConfirmDeleteRecordingContentBody(
                    modifier = Modifier
                        .padding(innerPadding)
                )
            }
        }
    }

    @Preview(showBackground = true)
    @Preview
    @Composable
    fun ConfirmDeleteRecordingContentBody(
        modifier: Modifier = Modifier
    ) {
        // The font family is built again on every recomposition of this body and is shared by the
        // texts and buttons below.
        val yazhiniFont = FontFamily(Font(R.font.yazhini))

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                Icons.Default.Delete,
                contentDescription = "Delete",
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(16.dp)
                    .size(64.dp)
            )

            Text(
                text = "Delete Recording?",
                style = MaterialTheme.typography.titleMedium,
                fontFamily = yazhiniFont,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "This will permanently delete this recording and its transcript. This can not be undone.",
                fontFamily = yazhiniFont,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Does not navigate itself: leaving waits for the RecordingDeleted event, which is
            // emitted after the repository call returns. Example: with transcriptionId abc,
            // deleteRecording(abc) runs, then the event arrives and the collector moves to the
            // list.
            RawSvgButton(
                text = "Delete Recording",
                fontFamily = yazhiniFont,
                color = MaterialTheme.colorScheme.error,
                onClick = {
                    viewModel.deleteRecording(args.transcriptionId)
                }
            )

            // Leaves by the same action as the delete path, without touching the view model or the
            // repository.
            RawSvgButton(
                text = "Keep Recording",
                fontFamily = yazhiniFont,
                color = MaterialTheme.colorScheme.secondary,
                onClick = {
                    findNavController().navigate(
                        ConfirmDeleteRecordingFragmentDirections.actionConfirmDeleteRecordingPageToRecordingListPage()
                    )
                }
            )
        }
    }
}
