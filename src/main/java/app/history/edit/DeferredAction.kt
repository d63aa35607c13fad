/*
 * Handles back presses in one of three ways chosen by kind, with its target held untyped in ref: a
 * paywall check, a handler that is given this callback, or popping a navigation back stack.
 */
package app.history.edit

import androidx.activity.OnBackPressedCallback
import com.rl.transcribe.ui.paywall.PayWallFragment
import androidx.navigation.NavController
import app.paywall.state.SubscriptionSuccess as PayWallContent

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
      1 -> {
        val fragment = ref as PayWallFragment

        val currentState = fragment.viewModel.uiState.value
        // A forced trial swallows the back press, so the paywall stays on screen.
        if ((currentState as? PayWallContent)?.isForcedTrial == true) {
          return
        }
        // Disabling first lets the activity's back press reach the next callback instead of
        // re-entering this one.
        isEnabled = false
        fragment.requireActivity().onBackPressed()
      }

      3 -> (ref as (DeferredAction) -> Unit).invoke(this)
      else -> (ref as NavController).popBackStack()
    }
  }

}
