package app.feedback.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.rl.transcribe.ui.theme.AppTheme
import app.ui.actions.DeferredAction
import app.ui.actions.SwitchRunnable
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.feedback.FeedbackViewModel

// caseId 0 draws the feedback screen, any other value wraps that screen in the app theme
class FeedbackScreenContent(
    private val fragment: FeedbackFragment,
    private val caseId: Int
) {

    @Composable
    operator fun invoke() {
        // Any non-zero caseId builds a second instance with 0, so the themed branch always ends in
        // the plain screen branch.
        if (caseId == 0) {
            // The scope is remembered so the same scope is handed to SwitchRunnable on every
            // recomposition; it is also a remember key below.
            val scope = rememberCoroutineScope()
            // state of the snackbar
            val snackbarHostState = remember { SnackbarHostState() }

            // box with the pager and a snackbar
            Box(modifier = Modifier.fillMaxSize()) {
                // collect the page index from the ViewModel, so that the state is updated when the page changes
                val currentPageIndex by fragment.viewModel.pageIndex.collectAsState()
                val viewModel: FeedbackViewModel = fragment.viewModel

                // Reading currentPageIndex from collected state makes the pager recompose whenever
                // pageIndex emits a new value.
                FeedbackPager(
                    // index of the current page
                    currentPageIndex = currentPageIndex,
                    // the feedback model with the questions
                    feedbackModel = viewModel.requestFeedbackModel,
                    // callbacks for the pager to handle user input
                    onCommentChanged = viewModel::onTextChanged,
                    onChoiceTextChanged = viewModel::onOtherTextChanged,
                    onChoiceSelected = viewModel::onItemSelected,
                    onChoiceDeselected = viewModel::onItemDeselected,
                    switchToFragmentCaller = remember(fragment, scope) {
                        // Keyed on fragment and scope, so a new SwitchRunnable is built only when
                        // one of them changes, not on page changes.
                        SwitchRunnable(fragment, 1, scope)
                    },
                    onFinishedCaller = remember(fragment) {
                        // Keyed on fragment only, so the same action survives page changes and
                        // scope changes.
                        DeferredAction(
                            3,
                            fragment
                        )
                    }
                )

                // snackbar
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        } else {
            // wraps the custom theme provider
            AppTheme {
                // generate feedback view
                FeedbackScreenContent(fragment, 0)()
            }
        }
    }
}
