/*
 * Holds an insight's text, date and related transcription id as strings and lets it pass through
 * an Android Parcel. writeToParcel writes the three strings, and Creator, exposed as the static
 * CREATOR field, reads them back.
 */
package com.rl.transcribe.data.model

import android.os.Parcel
import android.os.Parcelable

data class Insight(
    val text: String,
    val date: String,
    val relatedTranscriptionId: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(date)
        dest.writeString(relatedTranscriptionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Insight> = Creator()

        fun create(): Insight {
            return Insight("This is a test insight", "2021-01-01", "123")
        }
    }

    class Creator : Parcelable.Creator<Insight> {
        override fun createFromParcel(parcel: Parcel): Insight {
            // Reads must follow the write order of text, date and id; each !! throws if the parcel
            // yields a null string.
            return Insight(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Insight?> {
            return arrayOfNulls(size)
        }
    }
}
