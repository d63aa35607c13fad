/*
 * Zero-argument function over an outcome fragment: kind 0 returns the fragment's arguments and
 * throws if they are null, and any other kind returns the fragment itself.
 */
package app.ai

import com.rl.transcribe.ui.ai.AiOutcomeFragment

internal class AiOutcomeFragmentLambda(
    private val fragment: AiOutcomeFragment,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
