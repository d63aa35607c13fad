/*
 * Renders a single pager page. It looks up the feedback item at the page index in the model and
 * dispatches on the item's kind. Comment items receive the comment callback, and multiple-choice
 * items receive the three choice callbacks.
 */
package app.feedback.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.comment.renderCommentItem
import app.comment.renderMultipleChoiceItem
import com.rl.transcribe.data.model.FeedbackItem
import com.rl.transcribe.data.model.RequestFeedbackModel

// draws the feedback item of one pager page
class FeedbackPageContent(
    private val model: RequestFeedbackModel,
    private val onCommentChanged: (String) -> Unit,
    private val onChoiceSelected: (String) -> Unit,
    private val onChoiceDeselected: (String) -> Unit,
    private val onChoiceTextChanged: (String) -> Unit
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The page must be a valid index into feedbackItems, or the list lookup throws.
        val feedbackItem = model.feedbackItems[page]

        when (feedbackItem) {
            is FeedbackItem.CommentItem -> {
                renderCommentItem(
                    feedbackItem,
                    onCommentChanged
                )
            }

            is FeedbackItem.MultipleChoiceItem -> {
                // Named arguments route each choice event to the matching handler given to the
                // constructor.
                renderMultipleChoiceItem(
                    item = feedbackItem,
                    onChoiceSelected = onChoiceSelected,
                    onChoiceDeselected = onChoiceDeselected,
                    onChoiceTextChanged = onChoiceTextChanged

                )
            }
        }
    }
}
