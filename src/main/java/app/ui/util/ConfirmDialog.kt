package app.ui.util

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rl.transcribe.R

object ConfirmDialog {
    // Settings' premium row (SettingsClickAction id 1): the paywall.
    @JvmStatic
    fun createDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_global_payWallFragment)
}
