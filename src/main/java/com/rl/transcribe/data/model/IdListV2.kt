/*
 * Lets a list of long ids travel in an Android Parcel. writeToParcel writes a count and then each
 * id. Creator, exposed as the static CREATOR field through @JvmField, reads them back in the same
 * order.
 */
package com.rl.transcribe.data.model

import android.os.Parcel
import android.os.Parcelable

data class IdListV2(val ids: List<Long>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that Creator knows how many longs follow; for example, [5, 9] is
        // written as 2, 5, 9.
        dest.writeInt(ids.size)
        for (id in ids) {
            dest.writeLong(id)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdListV2> = Creator()

        fun create(): IdListV2 {
            return IdListV2(listOf(1L))
        }
    }

    class Creator : Parcelable.Creator<IdListV2> {
        override fun createFromParcel(parcel: Parcel): IdListV2 {
            val size = parcel.readInt()
            val ids = ArrayList<Long>(size)
            for (i in 0 until size) {
                ids.add(parcel.readLong())
            }
            return IdListV2(ids)
        }

        override fun newArray(size: Int): Array<IdListV2?> {
            return arrayOfNulls(size)
        }
    }
}
