/*
 * Hosts the recording screen as Compose content inside a fragment and turns the screen's callbacks
 * into navigation and runtime permission requests. Both permission launchers report back to
 * RecordViewModel: a refused microphone grant stops any active recording, and the notification
 * answer becomes the persisted foreground-service setting. On each resume the fragment starts the
 * recording foreground service again when that setting is on and the service reports that it is
 * not already recording. This keeps the service in step with the setting after the user returns to
 * the screen.
 */
package com.rl.transcribe.ui.record

import analytics.AnalyticsService
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.service.RecordingForegroundService
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecordFragment : BaseFragment() {

    val viewModel: RecordViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed and before it is created, which the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(RequestPermission()) { granted ->
            if (!granted) {
                viewModel.stopIfRecording()
            }
        }

    /**
     * The answer is passed straight on: true enables and starts the foreground service, false
     * disables and stops it.
     */
    val requestNotificationPermissionLauncher =
        registerForActivityResult(RequestPermission()) { granted ->
            viewModel.setForegroundServiceEnabled(granted)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged in onCreateView, so the event fires again each time the view is rebuilt, for
        // example on return from the back stack.
        analyticsService.logEvent("record_page_view")

        return ComposeView(requireContext()).apply {

            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed together with the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

                setContent {
                    RecordScreen(
                        viewModel = viewModel,
                        onNavigateToRecordingCompletedScreen = {
                            findNavController().navigate(
                                RecordFragmentDirections.actionRecordFragmentToRecordingCompletedFragment()
                            )
                        },
                        onRequestRecordPermission = {
                            requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        },
                        onRequestPostNotificationsPermission = {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                // POST_NOTIFICATIONS is a runtime permission only from API 33; on
                                // older releases no request is made and the setting is left
                                // unchanged.
                                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        },
                        onNavigateToProfileSetup = {
                            findNavController().navigate(
                                RecordFragmentDirections.actionRecordFragmentToProfileSetupGraph()
                            )
                        }
                    )
                }

        }
    }


    override fun onResume() {
        super.onResume()
        // Start foreground service when resuming if user has it enabled
        if (viewModel.isForegroundServiceEnabled.value && !RecordingForegroundService.isRecording) {
            // The application context is used so the service intent is not tied to the fragment's
            // context.
            val context = viewModel.application
            val intent = Intent(context, RecordingForegroundService::class.java)
            context.startForegroundService(intent)
        }
    }
}
