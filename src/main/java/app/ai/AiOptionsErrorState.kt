/*
 * Error case of the AI options state; it keeps the exception and parcels it as one serialized
 * object.
 */
package app.ai

import android.os.Parcel
import android.os.Parcelable

internal data class AiOptionsErrorState(
    val exception: Exception
) : AiOptionsState() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(exception)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Error(exception=$exception)"

    companion object {

        /**
         * Kind 0 selects the creator branch that reads that serialized exception back.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AiOptionsErrorState> = AiOptionsStateCreator(0) as Parcelable.Creator<AiOptionsErrorState>
    }
}
