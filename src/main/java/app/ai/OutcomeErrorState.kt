package app.ai

import android.os.Parcel
import android.os.Parcelable

/**
 * The AI call failed. Stored as Serializable; creator kind 4 reads it back.
 */
data class OutcomeErrorState(
    val exception: Exception
) : AiOutcomeState() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(exception)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Error(exception=$exception)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OutcomeErrorState> = AiOptionsStateCreator(4) as Parcelable.Creator<OutcomeErrorState>
    }
}
