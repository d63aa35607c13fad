/*
 * A parcelable edit-screen state holding a failure message and the transcription involved, which
 * may be null.
 */
package app.history.state

import com.rl.transcribe.data.model.Transcription

import kotlinx.parcelize.Parcelize

@Parcelize
data class FinaliseFailed(
    val error: String,
    val transcription: Transcription?,
) : EditTranscriptionUiState()
