package app.history.state

import android.os.Parcelable

/**
 * Base of the edit screen's states, kept in the saved state handle.
 */
sealed class EditTranscriptionUiState : Parcelable
