/*
 * A suspending body built by create and run by invoke. It calls a() on the held g2_2, then hands
 * the timer's current value, boxed as a Long, to onResult. It has no suspension point, so invoke
 * runs it to the end in one step and returns U8.B_2.a.
 */
package app.options.ui;

import R.g2_2;

import app.state.TimerState;

public final class LaunchedResultCoroutine extends a9.j implements h9.n_2 {
    public final g2_2 scrollState;
    public final h9.k_2 onResult;
    public final TimerState timer;

    public LaunchedResultCoroutine(g2_2 scrollState, h9.k_2 onResult, TimerState timer, Y8.d_2 continuation) {
        super(2, continuation);
        this.scrollState = scrollState;
        this.onResult = onResult;
        this.timer = timer;
    }

    @Override
    public final Y8.d_2 create(Object value, Y8.d_2 continuation) {
        return new LaunchedResultCoroutine(this.scrollState, this.onResult, this.timer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is built per call, carrying the same three fields plus the given
        // continuation. The scope argument is cast to za.u_2 but is not kept.
        LaunchedResultCoroutine launchedResultCoroutine = (LaunchedResultCoroutine) create((za.u_2) scope, (Y8.d_2) continuation);
        U8.B_2 unitValue = U8.B_2.a;
        launchedResultCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Z8.a_2 coroutineSingletons = Z8.a_2.COROUTINE_SUSPENDED;
        Y8.g_2.g0(result);
        // Runs before the callback, so onResult sees the state after a().
        this.scrollState.a();
        // The timer value is read here at run time, not when the object was built, so any change
        // made in between is reflected.
        this.onResult.invoke(new Long(this.timer.value));
        return U8.B_2.a;
    }
}
