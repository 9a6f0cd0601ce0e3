/*
 * Coroutine body for the delete-verification screen. When run, it creates a LiveData whose
 * producer calls fetchCurrentFlow with the activity's SuperAppViewModel on the IO dispatcher. It
 * observes that LiveData through a CallbackObserver around a VerifyDeleteResultHandler built from
 * the activity and view. create copies both into a fresh instance, and invoke runs it once,
 * returning Unit.
 */
package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.VerifyDeleteActivity;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.CoroutineLiveDataKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LiveDataScope;
import app.remote.SuperAppViewModel;
import app.remote.FetchCurrentFlowKt;
import app.account.CallbackObserver;

public final class VerifyDeleteFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only passed on to the result handler.
     */
    public final View view;
    public final VerifyDeleteActivity activity;

    public VerifyDeleteFlow(
            VerifyDeleteActivity verifyDeleteActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.activity = verifyDeleteActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifyDeleteFlow(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Executes the new instance rather than the receiver.
        VerifyDeleteFlow flow = (VerifyDeleteFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before any wiring.
        ResultKt.throwOnFailure(obj);
        VerifyDeleteActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // The producer starts on active observation and is cancelled after 5000 ms with none. If
        // it was cancelled that way, it restarts when observed again.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> FetchCurrentFlowKt.fetchCurrentFlow((LiveDataScope) scope, vm, (Continuation) cont));

        // Receives the activity, the view and the number 0. How the values are handled is up to
        // VerifyDeleteResultHandler.
        VerifyDeleteResultHandler handler = new VerifyDeleteResultHandler(context, this.view, 0);

        // Delivery follows the activity's lifecycle and stops once the activity is destroyed.
        liveData.observe(context, new CallbackObserver(handler, 6));
        return Unit.INSTANCE;
    }
}
