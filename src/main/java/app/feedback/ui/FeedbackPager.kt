package app.feedback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rl.transcribe.data.model.RequestFeedbackModel

// The feedback pages: one per feedback item, then a send page, then a thank-you page. The page
// follows currentPageIndex (the view model's pageIndex); Next runs switchToFragmentCaller, Back
// runs onFinishedCaller.
@Composable
fun FeedbackPager(
    currentPageIndex: Int,
    feedbackModel: RequestFeedbackModel,
    onCommentChanged: (String) -> Unit,
    onChoiceTextChanged: (String) -> Unit,
    onChoiceSelected: (String) -> Unit,
    onChoiceDeselected: (String) -> Unit,
    switchToFragmentCaller: () -> Unit,
    onFinishedCaller: () -> Any?,
) {
    val items = feedbackModel.feedbackItems.size
    val pagerState = rememberPagerState { items + 2 }
    LaunchedEffect(currentPageIndex) { pagerState.scrollToPage(minOf(currentPageIndex, items + 1)) }
    val pageContent = FeedbackPageContent(feedbackModel, onCommentChanged, onChoiceSelected, onChoiceDeselected, onChoiceTextChanged)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(feedbackModel.title))
        Text(stringResource(feedbackModel.subtitle))
        HorizontalPager(state = pagerState, userScrollEnabled = false, modifier = Modifier.weight(1f)) { page ->
            when {
                page < items -> pageContent(this, page)
                page == items -> Text("Send your feedback")
                else -> Text("Thank you for your feedback")
            }
        }
        if (currentPageIndex <= items) {
            Row {
                TextButton(onClick = { onFinishedCaller() }) { Text("Back") }
                Button(onClick = switchToFragmentCaller) { Text(if (currentPageIndex == items) "Send" else "Next") }
            }
        }
    }
}
