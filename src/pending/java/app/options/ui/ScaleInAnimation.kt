/*
 * Animates the animatable to 1f once with the u.d_2.q(300, 0, null, 6) spec. It is a one-step
 * suspend state machine, and invoke starts it at LABEL 0 on a fresh instance.
 */
package app.options.ui

class ScaleInAnimation(val animatable: u.c_2, continuation: Y8.d_2?) : a9.j(2, continuation), h9.n_2 {
    var LABEL = 0

    override fun create(o: Any?, continuation: Y8.d_2?): Y8.d_2 =
        ScaleInAnimation(animatable, continuation)

    override fun invoke(o1: Any?, o2: Any?): Any? =
        (create(o1 as za.u_2, o2 as Y8.d_2) as ScaleInAnimation).invokeSuspend(U8.B_2.a)

    override fun invokeSuspend(o: Any?): Any? {
        val result = Z8.a_2.COROUTINE_SUSPENDED
        when (LABEL) {
            0 -> {
                Y8.g_2.g0(o)
                LABEL = 1
                val r = u.c_2.c(
                    animatable,
                    1f,
                    u.d_2.q(
                        300,
                        0,
                        null,
                        6
                    ),
                    this,
                    12
                )
                // A suspended call returns the marker. On resume with LABEL 1, o is passed to g0
                // and the block returns U8.B_2.a.
                if (r === result) return result
                // fall through
            }
            1 -> {
                Y8.g_2.g0(o)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return U8.B_2.a
    }
}
