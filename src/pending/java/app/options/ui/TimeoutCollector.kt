/*
 * Coroutine body calling c0_2.e with the client, Int.MAX_VALUE minus client.a.h(), and a g0_2(7,
 * null) spec.
 */
package app.options.ui

import app.ui.util.c0_2
import u.g0_2
import v.z0_2

class TimeoutCollector(private val client: z0_2) : suspend za.u_2.() -> Unit {
    override suspend fun invoke(p1: za.u_2) {
        val spec = g0_2(7, null)
        c0_2.e(client, 2147483647 - client.a.h(), spec)
    }
}
