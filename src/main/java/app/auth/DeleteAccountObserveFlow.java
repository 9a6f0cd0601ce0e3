/*
 * Coroutine body that, when run, creates a LiveData fed by fetchListFlow against the activity's
 * SuperAppViewModel on the IO dispatcher. It observes that LiveData through a ListenerObserver
 * wrapping a ResultDispatcher bound to the activity and a view. create copies the activity and
 * view into a new instance for each run. invoke runs that instance once and returns Unit, and
 * invokeSuspend does the wiring without ever suspending.
 */
package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.DeleteAccountActivity;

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
import app.remote.FetchListFlowKt;
import B2.ResultDispatcher;
import app.dispatch.ListenerObserver;

public final class DeleteAccountObserveFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held only to be handed to the ResultDispatcher.
     */
    public final View view;
    public final DeleteAccountActivity activity;

    public DeleteAccountObserveFlow(DeleteAccountActivity deleteAccountActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.activity = deleteAccountActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAccountObserveFlow(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The instance created here, not the receiver, runs the body.
        DeleteAccountObserveFlow flow = (DeleteAccountObserveFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before anything is created.
        ResultKt.throwOnFailure(obj);
        DeleteAccountActivity context = this.activity;
        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // The producer starts when the observer becomes active. It is cancelled after 5000 ms with
        // no active observer.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> FetchListFlowKt.fetchListFlow((LiveDataScope) scope, vm, (Continuation) cont));

        // The activity comes before the view here. LoginSubmitFlow passes them the other way
        // round, so check the order when copying this call.
        ResultDispatcher callback = new ResultDispatcher(7, context, this.view);

        // The activity is the lifecycle owner, so updates stop once it is destroyed.
        liveData.observe(context, new ListenerObserver(callback, 6));
        return Unit.INSTANCE;
    }
}
