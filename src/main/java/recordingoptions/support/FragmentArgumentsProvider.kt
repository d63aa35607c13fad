/*
 * On each invoke(), returns either the fragment's arguments bundle or the fragment itself, chosen
 * by the action code given at construction: 0 selects the arguments, any other value the fragment.
 */
package recordingoptions.support

import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment

class FragmentArgumentsProvider(private val fragment: RecordingOptionsFragment, private val action: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        if (action == 0) {
            val args = fragment.arguments
            // Throws rather than return null when the fragment has no arguments.
            if (args == null) {
                val fragmentName = fragment.toString()
                throw IllegalStateException("Fragment $fragmentName has null arguments")
            } else {
                return args
            }
        } else {
            return fragment
        }
    }

}
