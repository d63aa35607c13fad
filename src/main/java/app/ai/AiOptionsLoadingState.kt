/*
 * Loading case of the AI options state; it carries no data but still writes one marker int to the
 * parcel.
 */
package app.ai

import android.os.Parcel
import android.os.Parcelable

internal data class AiOptionsLoadingState(
    val nothing: Unit
) : AiOptionsState() {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The creator with kind 1 reads and discards this int, so both sides must stay in step.
        dest.writeInt(1)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        "Loading(nothing=$nothing)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AiOptionsLoadingState> =
            AiOptionsStateCreator(1) as Parcelable.Creator<AiOptionsLoadingState>
    }
}
