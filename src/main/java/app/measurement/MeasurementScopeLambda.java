/*
 * Implements a two-argument Kotlin suspend lambda that captures a MeasurementClient and takes a
 * coroutine scope as its receiver. Function2.invoke calls create to build a fresh instance bound
 * to the given scope and continuation, then runs invokeSuspend on that copy. The receiver field
 * therefore has to be set by create before invokeSuspend reads it.
 */
package app.measurement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class MeasurementScopeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final MeasurementClient client;

    public MeasurementScopeLambda(MeasurementClient measurementManager, Continuation continuation) {
        // The 2 is the lambda's arity, matching Function2's scope and continuation arguments.
        super(2, continuation);
        this.client = measurementManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each invocation's receiver separate from other runs.
        MeasurementScopeLambda measurementScopeLambda = new MeasurementScopeLambda(this.client, continuation);
        measurementScopeLambda.receiver = obj;
        return measurementScopeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        ((MeasurementScopeLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, its exception is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        throw null;
    }
}
