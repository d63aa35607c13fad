/*
 * Suspend frame for ProcessorChain.proceed whose fields hold values kept across a suspension. On
 * resume, invokeSuspend stores the value in payload, sets the top bit of result and re-enters
 * proceed with this frame.
 */
package app.coroutines;

import continuations.SuspendFrame;

public final class ActionContinuation extends SuspendFrame {
    public ProcessorChain chain;
    public ResultProcessor processor;
    public Object payload;
    public int result;
    public final ProcessorChain owner;

    public ActionContinuation(ProcessorChain owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.result |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}
