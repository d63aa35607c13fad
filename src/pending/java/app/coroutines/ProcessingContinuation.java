package app.coroutines;

import continuations.SuspendFrame;

import fetch.FetchResult;

import loading.LoadOptions;
import loading.LoadRequest;

import registry.ComponentSet;
import registry.EventCallbacks;

/**
 * Suspend frame for the static ResultProcessor.process that keeps the fetch result, request,
 * options, components, callbacks and index across a suspension. On resume it stores the value in
 * payload, sets the top bit of result and calls process again.
 */
public final class ProcessingContinuation extends SuspendFrame {
    public ResultProcessor processor;
    public FetchResult fetchResult;
    public ComponentSet components;
    public LoadRequest request;
    public Object data;
    public LoadOptions options;
    public EventCallbacks eventCallbacks;
    public int index;
    public Object payload;
    public int result;
    public final ResultProcessor owner;

    public ProcessingContinuation(ResultProcessor owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.result |= Integer.MIN_VALUE;
        // The owner goes in as the first argument of the static process, and every argument other
        // than the owner and this frame is null.
        return ResultProcessor.process(this.owner, null, null, null, null, null, null, this);
    }
}
