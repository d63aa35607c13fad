/*
 * A function object that returns a copy of a Transcription with one field set to target: kind 0
 * replaces text, and any other kind replaces title.
 */
package app.history.state

import com.rl.transcribe.data.model.Transcription

class TranscriptionFieldUpdater(
    val target: String,
    val kind: Int,
) : Function1<Transcription, Transcription> {
    override fun invoke(transcription: Transcription): Transcription {
        return when (kind) {
            0 -> transcription.copy(text = target)
            else -> transcription.copy(title = target)
        }
    }
}
