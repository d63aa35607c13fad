package historystate

import android.os.Parcelable
import com.rl.transcribe.data.model.Transcription
import kotlinx.parcelize.Parcelize

/**
 * The history list: Initial while the first list is loading, then Filled with the stored
 * transcriptions, newest first.
 */
sealed class HistoryViewState : Parcelable {
    @Parcelize
    object Initial : HistoryViewState()

    @Parcelize
    data class Filled(val items: List<Transcription>) : HistoryViewState()
}
