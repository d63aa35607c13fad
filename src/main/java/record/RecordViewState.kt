package record

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The record screen's saved view state ("viewState"): 0 when a recording starts, null after it stops. */
@Parcelize
data class RecordViewState(val elapsedSeconds: Long?) : Parcelable
