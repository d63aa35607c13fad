package com.rl.transcribe.ui.feedback_old

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.feedback.ui.FeedbackPager
import app.feedback.ui.SendFeedbackCoroutine
import com.rl.transcribe.ui.feedback.FeedbackViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// No body stood anywhere in the first commit: the old feedback dialog shows the feedback survey
// (FeedbackPager on FeedbackViewModel), paged, sent and left as FeedbackFragment does it. The survey
// has no premium entry, so onNavigateToPremium is not called.
@Composable
fun SendFeedbackScreen(onNavigateToPremium: () -> Unit) {
    val viewModel: FeedbackViewModel = viewModel()
    val page by viewModel.pageIndex.collectAsState()
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    FeedbackPager(
        currentPageIndex = page,
        feedbackModel = viewModel.requestFeedbackModel,
        onCommentChanged = viewModel::onTextChanged,
        onChoiceTextChanged = viewModel::onOtherTextChanged,
        onChoiceSelected = viewModel::onItemSelected,
        onChoiceDeselected = viewModel::onItemDeselected,
        switchToFragmentCaller = {
            viewModel.pageIndex.value = page + 1
            // Next on the send page sends the responses, shows the thank-you page a moment and leaves.
            if (page == viewModel.requestFeedbackModel.feedbackItems.size) {
                GlobalScope.launch(block = SendFeedbackCoroutine(viewModel))
                scope.launch { delay(2000); view.findNavController().navigateUp() }
            }
        },
        onFinishedCaller = { if (page == 0) view.findNavController().navigateUp() else viewModel.previousPage() },
    )
}
