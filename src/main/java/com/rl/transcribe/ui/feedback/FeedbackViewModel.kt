/*
 * Holds the answers to a paged feedback form: one FeedbackResponse per item of the default model,
 * plus the index of the page shown. Every edit callback reads pageIndex and swaps that page's
 * response for a modified copy. pageIndex must therefore stay within the list's bounds.
 */
package com.rl.transcribe.ui.feedback

import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.feedback.FeedbackRepository
import com.rl.transcribe.data.model.FeedbackResponse
import com.rl.transcribe.data.model.RequestFeedbackModel
import dagger.hilt.android.lifecycle.HiltViewModel
import feedback.FeedbackDefaults
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val feedbackRepository: FeedbackRepository
) : ViewModel() {
    
    val requestFeedbackModel: RequestFeedbackModel = FeedbackDefaults.Model

    /**
     * Sized to the item count, so response i belongs to item i. The mapped item itself is not
     * read.
     */
    val feedbackResponses = ArrayList<FeedbackResponse>(
        requestFeedbackModel.feedbackItems.map {
            FeedbackResponse()
        }
    )

    val pageIndex = MutableStateFlow(0)

    fun previousPage() {
        if (pageIndex.value > 0) {
            pageIndex.value = pageIndex.value - 1
        }
    }

    // The pager's callbacks (FeedbackScreenContent): each writes into the response of the page shown.
    fun onTextChanged(text: String) {
        val i = pageIndex.value
        feedbackResponses[i] = feedbackResponses[i].copy(comment = text)
    }

    fun onOtherTextChanged(text: String) {
        val i = pageIndex.value
        feedbackResponses[i] = feedbackResponses[i].copy(otherChoice = text)
    }

    fun onItemSelected(id: String) {
        val i = pageIndex.value
        // A null list counts as empty. Nothing prevents duplicates, so selecting the same id twice
        // stores it twice.
        feedbackResponses[i] = feedbackResponses[i].copy(multipleChoice = (feedbackResponses[i].multipleChoice ?: emptyList()) + id)
    }

    fun onItemDeselected(id: String) {
        val i = pageIndex.value
        // Removes only the first occurrence of id.
        feedbackResponses[i] = feedbackResponses[i].copy(multipleChoice = (feedbackResponses[i].multipleChoice ?: emptyList()) - id)
    }
}
