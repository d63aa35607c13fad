/*
 * Suspending function object that calls H_2.g with its state and count minus one, so a count of 3
 * passes 2.
 */
package app.feedback.ui

import E.H_2
import E.e_2
import za.u_2

class DelayedCountdown(
    private val state: e_2,
    private val count: Int,
) : suspend (u_2) -> Unit {

    override suspend fun invoke(scope: u_2) {
        H_2.g(state, count - 1)
    }
}
