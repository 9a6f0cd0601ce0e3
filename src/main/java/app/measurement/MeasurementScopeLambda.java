package app.measurement;

import continuations.Continuation2;

import core.KotlinUnit;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import scopes.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class MeasurementScopeLambda extends SuspendLambda implements Function2 {
    public Object receiver;
    public final MeasurementClient client;

    public MeasurementScopeLambda(MeasurementClient measurementManager, Continuation2 continuation) {
        super(2, continuation);
        this.client = measurementManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MeasurementScopeLambda measurementScopeLambda = new MeasurementScopeLambda(this.client, continuation);
        measurementScopeLambda.receiver = obj;
        return measurementScopeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        ((MeasurementScopeLambda) create(scope, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        throw null;
    }
}
