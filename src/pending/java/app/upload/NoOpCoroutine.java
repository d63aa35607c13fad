/*
 * Suspend lambda whose body only rethrows a failed resume result and then returns Unit. invoke
 * builds a fresh instance through create and runs its body once, synchronously.
 */
package app.upload;

import base.UnitValue;

import suspend.SuspendingLambda;

import functions.TwoArgAction;

import coroutines.Continuation;
import coroutines.CoroutineUtils;

import intrinsics.CoroutineSingletons;

import scope.CoroutineScope;

public final class NoOpCoroutine extends SuspendingLambda implements TwoArgAction {
    public NoOpCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy is created with arity 2, whatever arity the instance it was created from had.
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpCoroutine coroutine = (NoOpCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        return unit;
    }
}
