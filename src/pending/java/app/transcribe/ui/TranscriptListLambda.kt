/*
 * Fills a LazyListScope with transcription rows, or for one kind starts a download, with the
 * behaviour picked by kind. Kind 0 lays out a TranscriptionsListV2 through TranscriptionItemLambda
 * and appends a footer. Kind 1 lays out a plain list whose query is a State<String>. Kind 2 lays
 * out a keyed list through TranscriptionRowLambda. Any other kind treats source as a Firebase
 * StorageReference and passes the resolved Uri to UploadCallbacks. The three Any fields are cast
 * per kind, so their runtime types must match the kind that is passed.
 */
package app.transcribe.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.setup.ui.MultiFunction
import app.transcribe.ui.list.TranscriptionRowLambda
import app.transcribe.upload.UploadCallbacks
import com.google.firebase.storage.StorageReference
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.model.TranscriptionsListV2
import com.rl.transcribe.ui.upload.UploadFileViewModel

internal class TranscriptListLambda(
    private val source: Any,
    private val handler: Any,
    private val state: Any,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * Builds the kind 2 lambda, placing onSelect in handler and query in state so that the primary
     * constructor's source, handler, state order is kept.
     */
    constructor(
        items: List<Transcription>,
        query: String,
        onSelect: (Transcription) -> Unit,
    ) : this(items, onSelect, query, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val transcriptions = source as TranscriptionsListV2
                val onSelect = handler as (Transcription) -> Unit
                val onCancel = state as (Transcription) -> Unit
                // A single composable instance serves every index; the item lambda receives the
                // index and fetches the entry itself. The second callback travels in the query
                // slot, where kind 0 of the item lambda uses it as the rename handler.
                scope.items(
                    count = transcriptions.transcriptions.size,
                    itemContent = composableLambdaInstance(
                        key = 6839632,
                        tracked = true,
                        block = TranscriptionItemLambda(
                            items = transcriptions,
                            onSelect = onSelect,
                            query = onCancel,
                            kind = 0,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // The footer is added once after all the rows, and it is added even when the list
                // is empty.
                scope.item(content = TranscriptListContent.footerItem)
            }
            1 -> {
                val scope = value as LazyListScope
                val items = source as List<Transcription>
                // The query stays wrapped in a State so that each row reads the latest value when
                // it composes.
                val query = state as State<String>
                val onSelect = handler as (Transcription) -> Unit
                scope.items(
                    count = items.size,
                    itemContent = composableLambdaInstance(
                        key = -579335931,
                        tracked = true,
                        block = TranscriptionItemLambda(
                            items = items,
                            onSelect = onSelect,
                            query = query,
                            kind = 1,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            2 -> {
                val scope = value as LazyListScope
                val keySelector = MultiFunction(15) as (Transcription) -> Any
                val items = source as List<Transcription>
                val query = state as String
                val onSelect = handler as (Transcription) -> Unit
                scope.items(
                    count = items.size,
                    key = { index -> keySelector(items[index]) },
                    itemContent = composableLambdaInstance(
                        key = -632812321,
                        tracked = true,
                        block = TranscriptionRowLambda(items, query, onSelect),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            else -> {
                val storageReference = source as StorageReference
                // downloadUrl resolves asynchronously. Only a success listener is attached, so
                // nothing is invoked if the lookup fails.
                val downloadUrlTask = storageReference.downloadUrl
                val uploadFileViewModel = handler as UploadFileViewModel
                val fileName = state as String
                // UploadCallbacks receives the view model and file name, and it is called with the
                // resolved Uri.
                val onDownloadUrl = UploadCallbacks(uploadFileViewModel, 4, fileName) as (Uri) -> Unit
                downloadUrlTask.addOnSuccessListener { uri -> onDownloadUrl(uri) }
            }
        }
    }
}
