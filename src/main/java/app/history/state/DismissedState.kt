/*
 * A payload-free edit-screen state: a parcelable singleton subclass of EditTranscriptionUiState.
 */
package app.history.state

import kotlinx.parcelize.Parcelize

@Parcelize
object DismissedState : EditTranscriptionUiState()
