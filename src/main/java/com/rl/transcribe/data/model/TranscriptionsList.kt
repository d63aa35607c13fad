package com.rl.transcribe.data.model

import U8.c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@c_2
@Parcelize
data class TranscriptionsList(
    val transcriptions: List<Transcription>,
    val tags: List<String>
) : Parcelable {
    companion object {
        /**
         * Builds fixed sample data: a single Transcription.create() entry and three placeholder
         * tags.
         */
        fun create(): TranscriptionsList {
            return TranscriptionsList(
                transcriptions = listOf(Transcription.create()),
                tags = listOf("tag1", "tag2", "tag3")
            )
        }
    }
}
