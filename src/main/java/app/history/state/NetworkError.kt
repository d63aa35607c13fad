/*
 * A parcelable edit-screen state that wraps an Exception value.
 */
package app.history.state

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkError(
    val exception: Exception,
) : EditTranscriptionUiState()
