/*
 * One Parcelable.Creator serves six state classes, and kind picks both the type to rebuild and the
 * array type to allocate. Each branch must read exactly what the matching writeToParcel writes, in
 * the same order, or every later read from the parcel goes out of step.
 */
package app.ai

import android.os.Parcel
import android.os.Parcelable
import com.rl.transcribe.data.model.Ai
import kotlinx.parcelize.parcelableCreator

internal class AiOptionsStateCreator(
    private val kind: Int
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // Mirrors AiOptionsErrorState.writeToParcel; the cast throws if the stored object
                // is not an Exception.
                val error = parcel.readSerializable() as Exception
                AiOptionsErrorState(error)
            }
            1 -> {
                parcel.readInt()
                AiOptionsLoadingState(Unit)
            }
            2 -> {
                // Example: a success state with two items wrote 2 and then two Ai records, so this
                // reads 2, presizes the list and loops for i = 0 and 1.
                val size = parcel.readInt()
                val aiList = ArrayList<Ai>(size)
                var i = 0
                while (true) {
                    if (i >= size) break
                    aiList.add(parcelableCreator<Ai>().createFromParcel(parcel))
                    i++
                }
                AiOptionsSuccessState(aiList)
            }
            3 -> {
                parcel.readInt()
                OutcomeInitialState
            }
            4 -> {
                val error = parcel.readSerializable() as Exception
                OutcomeErrorState(error)
            }
            else -> {
                // Any kind other than 0 to 4 lands here, and the !! throws if a null string was
                // written.
                val value = parcel.readString()!!
                OutcomeSuccessState(value)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<AiOptionsErrorState>(size)
            1 -> arrayOfNulls<AiOptionsLoadingState>(size)
            2 -> arrayOfNulls<AiOptionsSuccessState>(size)
            3 -> arrayOfNulls<OutcomeInitialState>(size)
            4 -> arrayOfNulls<OutcomeErrorState>(size)
            else -> arrayOfNulls<OutcomeSuccessState>(size)
        } as Array<Any?>
    }
}
