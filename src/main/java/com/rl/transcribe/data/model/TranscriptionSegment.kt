/*
 * Stores one transcribed stretch of audio as an ObjectBox entity and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in lockstep,
 * handling id, text, both timestamps, audio samples and error in the same order, so changing one
 * without the other misreads every later value.
 */
package com.rl.transcribe.data.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class TranscriptionSegment(
    @Id var id: Long = 0,
    val text: String? = null,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    val audioData: ShortArray? = null,
    val error: CollectError? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else ShortArray(parcel.readInt()) { parcel.readInt().toShort() },
        if (parcel.readInt() == 0) null else CollectError.valueOf(parcel.readString()!!)
    )

    /**
     * This write order is the layout the Parcel constructor reads back; text needs no flag because
     * writeString carries null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
        if (startTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTimestamp)
        }

        if (endTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimestamp)
        }

        if (audioData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes first so the reader can size the ShortArray, and each sample is
            // widened to an Int.
            parcel.writeInt(audioData.size)
            for (short in audioData) {
                parcel.writeInt(short.toInt())
            }
        }

        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constant name is restored with valueOf, so names must match on both sides.
            parcel.writeString(error.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranscriptionSegment> {
        override fun createFromParcel(parcel: Parcel) = TranscriptionSegment(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TranscriptionSegment>(size)
    }

}
