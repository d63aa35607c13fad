package app.ai

import android.os.Parcel
import android.os.Parcelable

/**
 * The AI answered with [text]. Written as one string; creator kind 5 reads it back.
 */
data class OutcomeSuccessState(
    val text: String
) : AiOutcomeState() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Success(text=$text)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OutcomeSuccessState> = AiOptionsStateCreator(5) as Parcelable.Creator<OutcomeSuccessState>
    }
}
