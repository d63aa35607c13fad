package app.history.edit

import T1.I_2
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.ui.history.EditTranscriptionFragment
import com.rl.transcribe.ui.paywall.PayWallFragment
import e2.D_2
import kotlinx.coroutines.launch
import paywall.PayWallContent

/**
 * Each kind casts ref to a different type, so ref must match its kind.
 */
class DeferredAction : OnBackPressedCallback {

  val kind: Int
  val ref: Any

  constructor(kind: Int, ref: Any) : super(true) {
    this.kind = kind
    this.ref = ref
  }

  // starts disabled; the flag itself is not read
  constructor(kind: Int, ref: Any, initiallyDisabled: Boolean) : super(false) {
    this.kind = kind
    this.ref = ref
  }

  override fun handleOnBackPressed() {
    when (this.kind) {
      0 -> {
        val viewModel = (ref as EditTranscriptionFragment).viewModel
        viewModel.viewModelScope.launch { viewModel.update() }
      }

      1 -> {
        val fragment = ref as PayWallFragment

        val currentState = fragment.viewModel.uiState.value
        // A forced paywall swallows the back press and stays enabled.
        if ((currentState as? PayWallContent)?.isForced == true) {
          return
        }
        // Disabled before re-dispatching, or onBackPressed would reach this callback again.
        isEnabled = false
        fragment.requireActivity().onBackPressed()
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

      // The handler receives this callback itself.
      3 -> (ref as (DeferredAction) -> Unit).invoke(this)
      else -> (ref as D_2).m()
    }
  }

}
