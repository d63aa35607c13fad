/*
 * Wraps a list of transcriptions as a Parcelable, with parceling code generated by Parcelize.
 */
package com.rl.transcribe.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranscriptionsListV2(
    val transcriptions: List<Transcription>,
) : Parcelable {
    companion object {
        /**
         * Builds an instance holding a single Transcription.create() entry.
         */
        fun create(): TranscriptionsListV2 {
            return TranscriptionsListV2(
                transcriptions = listOf(Transcription.create())
            )
        }
    }
}
