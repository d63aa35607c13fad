package app.history.state

import com.rl.transcribe.data.model.Transcription as TranscriptionItem

import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs TranscriptionItem to be parcelable or serializable as well.
 */
@Parcelize
data class Idle(
    val transcription: TranscriptionItem,
) : EditTranscriptionUiState()
