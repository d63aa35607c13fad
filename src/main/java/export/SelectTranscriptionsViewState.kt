package export

import android.os.Parcelable
import com.rl.transcribe.data.model.Transcription
import kotlinx.parcelize.Parcelize

/**
 * The export selection: Loading until the stored transcriptions arrive, then one selectable item
 * per transcription.
 */
sealed class SelectTranscriptionsViewState : Parcelable {
    @Parcelize
    object Loading : SelectTranscriptionsViewState()

    @Parcelize
    data class Loaded(val items: List<SelectableTranscription>) : SelectTranscriptionsViewState()
}

@Parcelize
data class SelectableTranscription(
    val transcription: Transcription,
    val selected: Boolean = false,
) : Parcelable
