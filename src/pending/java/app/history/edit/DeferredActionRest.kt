package app.history.edit

import T1.I_2
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.ui.history.EditTranscriptionFragment
import kotlinx.coroutines.launch

// The rest of DeferredAction.handleOnBackPressed (the paywall issue brought DeferredAction.kt into the
// build for kind 1): kind 0 waits for EditTranscriptionFragment (history issue), kind 2 is
// FragmentManager's own back callback (library internals). Move these branches back into the
// `when (this.kind)` of DeferredAction.kt when they are joined.
class DeferredAction {
  fun handleOnBackPressed() {
    when (this.kind) {
      0 -> {
        val viewModel = (ref as EditTranscriptionFragment).viewModel
        viewModel.viewModelScope.launch { viewModel.update() }
      }

      2 -> {
        val manager = ref as I_2
        manager.y(true)
        if (manager.h.a) {
          manager.P()
        } else {
          manager.g.c()
        }
      }

    }
  }
}
