package app.history.state

import com.rl.transcribe.data.model.Transcription

import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs Transcription to be parcelable or serializable as well.
 */
@Parcelize
data class Idle(
    val transcription: Transcription,
) : EditTranscriptionUiState()
