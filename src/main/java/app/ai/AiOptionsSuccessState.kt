/*
 * Success case of the AI options state; it holds the loaded list and parcels it as a count
 * followed by each Ai record.
 */
package app.ai

import android.os.Parcel
import android.os.Parcelable
import com.rl.transcribe.data.model.Ai

internal data class AiOptionsSuccessState(
    val aiList: List<Ai>
) : AiOptionsState() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val count = aiList.size
        // The count comes first so that the kind 2 creator knows how many records to read.
        dest.writeInt(count)
        for (ai in aiList) {
            ai.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Success(aiList=$aiList)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AiOptionsSuccessState> = AiOptionsStateCreator(2) as Parcelable.Creator<AiOptionsSuccessState>
    }
}
