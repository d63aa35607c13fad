/*
 * Bundles transcriptions with tag strings as a Parcelable whose parceling code Parcelize
 * generates.
 */
package com.rl.transcribe.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranscriptionsList(
    val transcriptions: List<Transcription>,
    val tags: List<String>
) : Parcelable {
    companion object {
        /**
         * Builds a sample instance with one Transcription.create() entry and three fixed tags.
         */
        fun create(): TranscriptionsList {
            return TranscriptionsList(
                transcriptions = listOf(Transcription.create()),
                tags = listOf("tag1", "tag2", "tag3")
            )
        }
    }
}
