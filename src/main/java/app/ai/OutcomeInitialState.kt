package app.ai

import android.os.Parcel
import android.os.Parcelable

/**
 * The outcome screen before a result: shown while the AI runs. Creator kind 3 reads the one int
 * written here.
 */
object OutcomeInitialState : AiOutcomeState() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Initial"

    @JvmField
    val CREATOR: Parcelable.Creator<OutcomeInitialState> = AiOptionsStateCreator(3) as Parcelable.Creator<OutcomeInitialState>
}
