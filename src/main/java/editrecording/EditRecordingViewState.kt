/*
 * Holds one Recording as a Parcelable, which requires Recording itself to be parcelable.
 */
package editrecording

import android.os.Parcelable
import com.rl.transcribe.data.model.Recording
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditRecordingViewState(val recording: Recording) : Parcelable
