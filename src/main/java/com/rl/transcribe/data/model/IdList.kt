/*
 * Carries a list of string ids through an Android Parcel: writeToParcel writes ids as one string
 * list and Creator reads that list back, so both sides must keep this single-field layout.
 */
package com.rl.transcribe.data.model

import android.os.Parcel
import android.os.Parcelable

data class IdList(val ids: List<String>) : Parcelable {
    companion object {
        fun create() = IdList(listOf("1"))

        @JvmField
        val CREATOR: Parcelable.Creator<IdList> = Creator()
    }

    class Creator : Parcelable.Creator<IdList> {
        override fun createFromParcel(parcel: Parcel): IdList {
            return IdList(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<IdList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(ids)
    }
}
