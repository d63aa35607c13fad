package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import androidx.lifecycle.lifecycleScope
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment
import kotlinx.coroutines.launch
import recordingoptions.support.shareTranscriptionJob

/** Deferred action object; the integer kind selects the body. */
class DeferredAction(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as SelectTranscriptionsFragment).findNavController().navigateUp()
            }
            5 -> {
                (owner as HistoryFragment).findNavController().navigateUp()
            }
            9 -> {
                val recordingOptionsFragment = owner as RecordingOptionsFragment
                recordingOptionsFragment.lifecycleScope.launch { shareTranscriptionJob(recordingOptionsFragment) }
            }

            // The other kinds (1-4, 6-8, 10-20, else) wait in src/pending/java/app/ui/actions/DeferredActionRest.kt.
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
