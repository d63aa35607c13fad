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
    private val feedbackRepository: FeedbackRepository
) : ViewModel() {
    
    val feedback: RequestFeedbackModel = FeedbackDefaults.Model

    /**
     * One empty response per feedback item, so response indices line up with feedbackItems.
     */
    val feedbackResponses = ArrayList<FeedbackResponse>(
        feedback.feedbackItems.map {
            FeedbackResponse()
        }
    )

    val pageIndex = MutableStateFlow(0)

    fun previousPage() {
        // Stops at the first page; pageIndex never goes below zero here.
        if (pageIndex.value > 0) {
            pageIndex.value = pageIndex.value - 1
        }
    }
}
