/*
 * Survey questions, each either a free-text comment or a multiple-choice question.
 */
package com.rl.transcribe.data.model

import androidx.annotation.StringRes

sealed class FeedbackItem {
    data class CommentItem(@StringRes val title: Int) : FeedbackItem()
    /**
     * Choices default to shuffled order with an "other" answer allowed, and no choice is selected
     * at first.
     */
    data class MultipleChoiceItem(
        @StringRes val title: Int,
        val choices: List<ChoiceItem>,
        val selectedChoice: String? = null,
        val allowOther: Boolean = true,
        val randomizeChoices: Boolean = true
    ) : FeedbackItem()
}
