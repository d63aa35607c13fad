/*
 * Shows the outcome of one AI option as Compose content. onCreateView logs a general page-view
 * event, then an option-specific one chosen from args.aiOption, and passes the arguments to
 * AiOutcomePresenter. onCreate registers a recording-deleted listener that leaves this screen by
 * popping the back stack.
 */
package com.rl.transcribe.ui.ai

import app.ai.AiOutcomeFragmentArgs
import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rl.transcribe.domain.ai.AiOption
import dagger.hilt.android.AndroidEntryPoint
import base.BaseFragment
import recordings.setRecordingDeletedListener
import javax.inject.Inject

@AndroidEntryPoint
class AiOutcomeFragment : BaseFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    val args: AiOutcomeFragmentArgs by navArgs()
    val viewModel: AiOutcomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        analyticsService.logEvent("ai_outcome_page_view")

        // Summarize and Translate log fixed event names. ServerAi builds its event name from the
        // option's name, so an option named outline logs ai_option_outline_page_view.
        when (val option = args.aiOption) {
            is AiOption.Advice, is AiOption.CustomQuestion -> {
                // No option-specific page view event
            }
            is AiOption.Summarize -> analyticsService.logEvent("ai_option_summarize_page_view")
            is AiOption.Translate -> analyticsService.logEvent("ai_option_translate_page_view")
            is AiOption.ServerAi -> analyticsService.logEvent("ai_option_${option.name}_page_view")
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AiOutcomePresenter(args = args)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this callback fires, the screen pops itself off the back stack and the user returns
        // to the previous destination.
        setRecordingDeletedListener {
            findNavController().popBackStack()
        }
    }

}
