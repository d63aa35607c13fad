/*
 * Suspend frame for ResultProcessor.refresh that keeps a processor and a chain across a
 * suspension. On resume it records the value in payload, sets the top bit of stateMachine and
 * calls refresh with this frame.
 */
package app.coroutines;

import continuations.SuspendFrame;

public final class RefreshContinuation extends SuspendFrame {
    public ResultProcessor processor;
    public ProcessorChain chain;
    public Object payload;
    public int stateMachine;
    public final ResultProcessor owner;

    public RefreshContinuation(ResultProcessor owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.stateMachine |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
