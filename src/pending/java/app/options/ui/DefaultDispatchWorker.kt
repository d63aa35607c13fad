/*
 * Coroutine body that only passes h0_2.Default to c on the held g2_2.
 */
package app.options.ui

import R.g2_2
import v.h0_2

class DefaultDispatchWorker(private val viewModel: g2_2) : suspend za.u_2.() -> Unit {

    override suspend fun invoke(p1: za.u_2) {
        viewModel.c(h0_2.Default)
    }
}
