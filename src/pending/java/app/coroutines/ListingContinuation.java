package app.coroutines;

import continuations.SuspendFrame;

import loading.LoadOptions;
import loading.LoadRequest;

import registry.ComponentSet;
import registry.EventCallbacks;

/**
 * Suspend frame for ResultProcessor.execute whose fields keep the request, options, components,
 * callbacks and index across a suspension. On resume it stores the value in payload, sets the top
 * bit of result and calls execute again.
 */
public final class ListingContinuation extends SuspendFrame {
    public ResultProcessor processor;
    public ComponentSet components;
    public LoadRequest request;
    public Object data;
    public LoadOptions options;
    public EventCallbacks eventCallbacks;
    public int index;
    public Object payload;
    public int result;
    public final ResultProcessor owner;

    public ListingContinuation(ResultProcessor owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.result |= Integer.MIN_VALUE;
        // Only this frame is passed on; the other five arguments are null.
        return this.owner.execute(null, null, null, null, null, this);
    }
}
