/*
 * Defines one fixed survey model from string resources: a title, its decoration and a subtitle,
 * followed by a multiple-choice item with three choices and then a comment item.
 */
package feedback

import com.rl.transcribe.R
import com.rl.transcribe.data.model.ChoiceItem
import com.rl.transcribe.data.model.FeedbackItem
import com.rl.transcribe.data.model.RequestFeedbackModel

// The feedback survey FeedbackViewModel shows: one multiple-choice page, then one comment page.
object FeedbackDefaults {
    /**
     * Each ChoiceItem pairs a displayed string resource with a fixed plain string such as
     * "meetings"; the order of the list sets the page order.
     */
    val Model = RequestFeedbackModel(
        title = R.string.feedback_title,
        titleDecorate = R.string.feedback_title_decorate,
        subtitle = R.string.feedback_subtitle,
        feedbackItems = listOf(
            FeedbackItem.MultipleChoiceItem(
                title = R.string.feedback_usage_title,
                choices = listOf(
                    ChoiceItem(R.string.feedback_choice_meetings, "meetings"),
                    ChoiceItem(R.string.feedback_choice_notes, "notes"),
                    ChoiceItem(R.string.feedback_choice_lectures, "lectures")
                )
            ),
            FeedbackItem.CommentItem(R.string.feedback_comment_title)
        )
    )
}
