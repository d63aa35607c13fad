package enterpin

import androidx.activity.OnBackPressedCallback

/** Takes back presses on the PIN lock and does nothing with them: back is disabled there. */
class EnterPinBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
