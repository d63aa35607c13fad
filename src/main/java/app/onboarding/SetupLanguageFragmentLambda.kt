/*
 * Wraps a captured fragment as a no-argument function, and every id returns that same fragment.
 */
package app.onboarding

import com.rl.transcribe.ui.setup.SetupLanguageFragment

class SetupLanguageFragmentLambda(
    private val fragment: SetupLanguageFragment,
    private val id: Int,
) : () -> SetupLanguageFragment {
    override fun invoke(): SetupLanguageFragment = when (id) {
        0 -> fragment
        else -> fragment
    }
}
