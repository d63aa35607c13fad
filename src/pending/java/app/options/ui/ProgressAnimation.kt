/*
 * A suspend state machine runs a single animation on animated, with the target chosen from state.
 * When state is false it animates to 0f. When state is true it animates toward a value derived
 * from durationMillis, using the z0_2(200, 0, u.A_2.a) spec. LABEL 1 and 2 only finish the block
 * after a resume.
 */
package app.options.ui

import app.ui.util.m0_2
import u.z0_2

class ProgressAnimation(val state: Boolean, val animated: u.c_2, val durationMillis: Int, continuation: Y8.d_2?) : a9.j(2, continuation), h9.n_2 {
    var LABEL = 0

    override fun create(o: Any?, continuation: Y8.d_2?): Y8.d_2 =
        ProgressAnimation(state, animated, durationMillis, continuation)

    /**
     * Each invoke builds a fresh instance through create, so LABEL always starts at 0.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? =
        (create(o1 as za.u_2, o2 as Y8.d_2) as ProgressAnimation).invokeSuspend(U8.B_2.a)

    override fun invokeSuspend(o: Any?): Any? {
        val result = Z8.a_2.COROUTINE_SUSPENDED
        when (LABEL) {
            0 -> {
                Y8.g_2.g0(o)
                if (!state) {
                    LABEL = 2
                    val r = u.c_2.c(animated, 0.0f, null, this, 14)
                    if (r === result) return result
                    val animationResult = r as u.j
                } else {
                    // Example: durationMillis 1500 gives 1500 / 3000 = 0.5, which is passed to j
                    // with bounds 0f and 1f.
                    val target = m0_2.j(durationMillis / 3000.0f, 0f, 1f)
                    LABEL = 1
                    val r = u.c_2.c(animated, target, z0_2(200, 0, u.A_2.a), this, 12)
                    if (r === result) return result
                    val animationResult = r as u.j
                }
            }
            1 -> {
                Y8.g_2.g0(o)
                val animationResult = o as u.j
            }
            2 -> {
                Y8.g_2.g0(o)
                val animationResult = o as u.j
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return U8.B_2.a
    }
}
