package app.history.state

import app.model.TranscriptionItem

import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs TranscriptionItem to be parcelable or serializable as well.
 */
@Parcelize
data class Idle(
    val transcription: TranscriptionItem,
) : EditTranscriptionUiState()
