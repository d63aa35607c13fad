/*
 * Wraps one of two deferred actions as a Runnable, chosen by kind. Kind 0 passes a transport's
 * in-use change to its endpoint's callback. Kind 1 dispatches a lifecycle event to a registry.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class DeferredRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val argument: Any?,
    @JvmField var flag: Boolean,
) : Runnable {

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : this(1, registry, event, false)

    constructor(channel: ChannelEndpoint, transport: EndpointTransport, inUse: Boolean) : this(0, transport, channel, inUse)

    override fun run() {
        when (kind) {
            0 -> {
                val argument = this.argument as ChannelEndpoint
                val state = argument.callback
                val subject = subject as EndpointTransport
                state.onInUseChanged(subject, flag)
            }

            else -> {
                // The lifecycle event is dispatched at most once
                if (!flag) {
                    val subject = subject as LifecycleRegistry
                    subject.handleLifecycleEvent(argument as Lifecycle.Event)
                    // Setting the flag after dispatch turns any later run call on this instance
                    // into a no-op.
                    flag = true
                }
            }
        }
    }
}
