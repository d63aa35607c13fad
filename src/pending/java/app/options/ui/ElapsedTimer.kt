package app.options.ui

import U.Y_2

class ElapsedTimer(
    private val startTime: Long,
    private val elapsedState: Y_2<Long>,
) : suspend za.u_2.() -> Unit {

    // Publishes the elapsed time every 100 ms until the coroutine is cancelled.
    override suspend fun invoke(p1: za.u_2) {
        while (true) {
            // Uses System.currentTimeMillis, so startTime must come from that same clock.
            elapsedState.value = System.currentTimeMillis() - startTime
            za.w_2.i(100L)
        }
    }
}
