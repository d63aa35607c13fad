/*
 * Renders the row for one index of a lazy transcription list, in one of two styles chosen by kind.
 * Kind 0 reads a TranscriptionsListV2, puts a full localized date header before the first entry of
 * each day, and shows the entry through AppUtils.AnalysisResult with click and rename callbacks.
 * Any other kind reads a plain list and shows a clickable column with the title, a long-form
 * recording date and search text built from the current query. TranscriptListLambda creates these
 * and supplies the index from LazyListScope.items.
 */
package app.transcribe.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.util.AppUtils
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.model.TranscriptionsListV2
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal class TranscriptionItemLambda(
    private val items: Any,
    private val onSelect: (Transcription) -> Unit,
    private val query: Any,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                val transcriptions = items as TranscriptionsListV2
                val transcription = transcriptions.transcriptions[index]
                // A date header starts every new day in the list.
                val shouldShowHeader = index == 0 ||
                    !transcription.isSameDay(transcriptions.transcriptions[index - 1])
                // Example: entries 0 and 1 from one day and entry 2 from the next get headers
                // above 0 and 2 only. Because only neighbours are compared, a day split across the
                // list would get a header each time it reappears.
                if (shouldShowHeader) {
                    val formattedDate = transcription.date.format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL),
                    )
                    AppUtils.DateHeader(formattedDate)
                }

                // Keying on transcription gives a new callback when an index comes to hold a
                // different entry, so a click never selects a stale item.
                val onClick = remember(onSelect, transcription) {
                    { onSelect(transcription) }
                }
                // In this kind, the query slot holds a (Transcription) -> Unit. It is cast only
                // when the lambda runs, and it is passed on as the rename action.
                val onLongClick = remember(query, transcription) {
                    { (query as (Transcription) -> Unit).invoke(transcription) }
                }

                AppUtils.AnalysisResult(
                    transcription = transcription,
                    onClick = onClick,
                    onRename = onLongClick,
                )
            }
            else -> {
                val transcription = (items as List<Transcription>)[index]
                val modifier = Modifier.fillMaxWidth()
                val onClick = remember(onSelect, transcription) {
                    { onSelect(transcription) }
                }

                Column(modifier = modifier.clickable(onClick = onClick)) {
                    // A null title is shown as "-".
                    Text(text = transcription.title ?: "-")
                    Text(
                        text = "Recorded on " +
                            transcription.date.format(
                                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG),
                            ),
                    )
                    // Reading the State value here makes the row recompose whenever the query
                    // changes.
                    Text(text = transcription.getSearchText((query as State<String>).value))
                }
            }
        }
    }
}
