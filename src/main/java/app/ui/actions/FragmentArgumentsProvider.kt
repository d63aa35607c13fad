/*
 * Returns the fragment's arguments for kind 0, or the fragment itself for any other kind.
 */
package app.ui.actions

import com.rl.transcribe.ui.export.ExportOptionsFragment
import kotlin.jvm.functions.Function0

class FragmentArgumentsProvider(private val fragment: ExportOptionsFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val arguments = this.fragment.getArguments()
                // A fragment with no arguments fails here with IllegalStateException rather than
                // yielding null.
                return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                return this.fragment
            }
        }
    }
}
