/*
 * Groups three Int values and a list of feedback items for a feedback request.
 */
package com.rl.transcribe.data.model

data class RequestFeedbackModel(val title: Int,
                                val titleDecorate: Int,
                                val subtitle: Int,
                                val feedbackItems: List<FeedbackItem>)
