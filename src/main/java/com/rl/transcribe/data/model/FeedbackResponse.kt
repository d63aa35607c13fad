/*
 * Carries optional feedback: a comment, a list of selected choices and a free-text other choice.
 */
package com.rl.transcribe.data.model

data class FeedbackResponse(
    val comment: String? = null,
    val multipleChoice: List<String>? = null,
    val otherChoice: String? = null
)
