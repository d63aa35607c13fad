/*
 * Writes a Boolean into the held Y_2 state when invoked, with kind choosing the source: a fixed
 * false for kinds 0, 2 and 3, the argument itself for kind 1, or the a() result of a q_2 argument
 * otherwise. Every branch returns B_2.a.
 */
package app.ui

import U.Y_2
import U8.B_2
import h9.k_2
import l0.q_2

class BooleanStateSetter(val state: Y_2<Boolean>, val kind: Int) : k_2 {
    @Override
    override fun invoke(p: Any): Any? {
        when (this.kind) {
            0 -> {
                state.setValue(java.lang.Boolean.FALSE)
                return B_2.a
            }
            1 -> {
                // Kind 1 needs p to be a Boolean. Kinds 4 and 5, and any unlisted kind, need a
                // q_2; any other argument type throws ClassCastException at the cast.
                val value = p as Boolean
                state.setValue(value)
                return B_2.a
            }
            2 -> {
                state.setValue(java.lang.Boolean.FALSE)
                return B_2.a
            }
            3 -> {
                state.setValue(java.lang.Boolean.FALSE)
                return B_2.a
            }
            4 -> {
                val change = p as q_2
                state.setValue(change.a())
                return B_2.a
            }
            5 -> {
                val change = p as q_2
                state.setValue(change.a())
                return B_2.a
            }
            else -> {
                val change = p as q_2
                state.setValue(change.a())
                return B_2.a
            }
        }
    }
}
