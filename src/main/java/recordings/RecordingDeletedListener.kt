package recordings

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Runs onDeleted when a "recordingDeleted" fragment result arrives.
 */
fun Fragment.setRecordingDeletedListener(onDeleted: () -> Unit) {
    setFragmentResultListener("recordingDeleted") { _, _ -> onDeleted() }
}
