package app.history.edit

import com.rl.transcribe.ui.history.EditTranscriptionFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the edit transcription view model's updates for the fragment.
 */
class EditTranscriptionObserver(
  val fragment: EditTranscriptionFragment
) : suspend (CoroutineScope) -> Unit {

  // hands every update to a collector bound to the fragment
  override suspend fun invoke(scope: CoroutineScope) {
    // Inside with(fragment), this is the fragment, so the collector is bound to the fragment
    // rather than to this observer.
    with(fragment) {
      viewModel.updateCounter.collect { viewModel.isSaving.value = true }
    }
  }
}
