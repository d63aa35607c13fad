/*
 * Shows the recording options screen as Compose content and supplies its callbacks: back
 * navigation, navigation to the text size and detectable language screens, and edit, delete and
 * share actions built around this fragment. The showDeleteOption navigation argument decides
 * whether the screen offers deletion. setUp runs from onCreate, before any view exists.
 */
package com.rl.transcribe.ui.recordingoptions

import analytics.AnalyticsService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.rl.transcribe.ui.recordingoptions.viewmodel.RecordingOptionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.actions.DeferredAction
import recordingoptions.support.RecordingOptionsClickHandler

@AndroidEntryPoint
class RecordingOptionsFragment : BaseFragment() {

    /**
     * The lazy is kept as a public property and also backs settingsViewModel, so both give the
     * same fragment-scoped instance.
     */
    val settingsViewModelLazy = viewModels<RecordingOptionsViewModel>()
    private val settingsViewModel: RecordingOptionsViewModel by settingsViewModelLazy

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val args: RecordingOptionsFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment creation, including re-creation after a configuration
        // change, and not on each view rebuild.
        setUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {

        // Logged each time the view is rebuilt, not once per fragment.
        analyticsService.logEvent("recording_options_page_view")

        return ComposeView(requireContext()).apply {

            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                // Edit and delete use the same handler type and differ only in the integer passed
                // with the fragment; share uses a DeferredAction instead.
                RecordingOptionsScreen(
                    viewModel = settingsViewModel,
                    onNavigateAway = {
                        findNavController().popBackStack()
                    }, onNavigateToTextSizeFragment = {
                        findNavController().navigate(
                            RecordingOptionsFragmentDirections.actionSettingsFragmentToTextSizeFragment()
                        )
                    }, onNavigateToLanguageFragment = {
                        findNavController().navigate(
                            RecordingOptionsFragmentDirections.actionSettingsFragmentToDetectableLanguagesFragment()
                        )
                    },
                    showDeleteOption = args.showDeleteOption,
                    onEdit = RecordingOptionsClickHandler(this@RecordingOptionsFragment, 0),
                    onDelete = RecordingOptionsClickHandler(this@RecordingOptionsFragment, 1),
                    onShare = DeferredAction(9, this@RecordingOptionsFragment),
                )
            }

        }
    }
}
