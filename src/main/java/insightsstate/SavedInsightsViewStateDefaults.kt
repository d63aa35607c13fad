package insightsstate

import android.os.Parcelable
import com.rl.transcribe.data.model.Insight
import kotlinx.parcelize.Parcelize

/** The saved insights, kept in the view model's SavedStateHandle. */
@Parcelize
data class SavedInsightsViewState(val insights: List<Insight>) : Parcelable

object SavedInsightsViewStateDefaults {
    val EMPTY = SavedInsightsViewState(emptyList())
}
