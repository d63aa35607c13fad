/*
 * Animates the animatable up to 1.2f and then back to 1f, each step using z0_2(500, 0, u.A_2.d).
 * It runs as a two-step suspend state machine.
 */
package app.options.ui

import u.z0_2

class PulseAnimation(val animatable: u.c_2, continuation: Y8.d_2?) : a9.j(2, continuation), h9.n_2 {
    var LABEL = 0

    override fun create(o: Any?, continuation: Y8.d_2?): Y8.d_2 =
        PulseAnimation(animatable, continuation)

    override fun invoke(o1: Any?, o2: Any?): Any? =
        (create(o1 as za.u_2, o2 as Y8.d_2) as PulseAnimation).invokeSuspend(U8.B_2.a)

    override fun invokeSuspend(o: Any?): Any? {
        val result = Z8.a_2.COROUTINE_SUSPENDED
        // LABEL 0 starts the first step. LABEL 1 means the first step finished, so the code after
        // the when starts the second. LABEL 2 means both steps finished, and any other value
        // throws.
        when (LABEL) {
            0 -> {
                Y8.g_2.g0(o)
                LABEL = 1
                val r = u.c_2.c(
                    animatable,
                    1.2f,
                    z0_2(
                        500,
                        0,
                        u.A_2.d
                    ),
                    this,
                    12
                )
                // If the first call returns without suspending, control leaves the when and the
                // second step starts at once.
                if (r === result) return result
                // fall through
            }
            1 -> {
                Y8.g_2.g0(o)
            }
            2 -> {
                Y8.g_2.g0(o)
                return U8.B_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        LABEL = 2
        val r2 = u.c_2.c(
            animatable,
            1f,
            z0_2(
                500,
                0,
                u.A_2.d
            ),
            this,
            12
        )
        if (r2 === result) return result
        return U8.B_2.a
    }
}
