/*
 * A parcelable singleton edit-screen state that carries no data.
 */
package app.history.state

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyState : EditTranscriptionUiState()
