/*
 * Coroutine body that, when run, builds a LiveData fed by AllServicesFlow over the activity's
 * SuperAppViewModel on the IO dispatcher, and observes it with the activity as lifecycle owner.
 * The constructor captures only the activity. create copies it into a fresh instance for each run.
 * invoke runs that instance's body once without suspending, and invokeSuspend connects the
 * producer to a ListenerObserver wrapping an IndexedCallback.
 */
package app.auth;

import lanvovan.melravo._superapp.activities.AllServicesActivity;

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
import app.remote.AllServicesFlow;
import app.dispatch.IndexedCallback;
import app.dispatch.ListenerObserver;

public final class AllServicesLoadFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllServicesActivity activity;

    public AllServicesLoadFlow(AllServicesActivity allServicesActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = allServicesActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AllServicesLoadFlow(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The new instance built here runs the body, not the receiver, and Unit is returned
        // whatever the body yields.
        AllServicesLoadFlow flow = (AllServicesLoadFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in on resumption is rethrown, so nothing is wired up after an
        // earlier failure.
        ResultKt.throwOnFailure(obj);
        AllServicesActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // The block starts when the LiveData gets an active observer. It is cancelled if no
        // observer stays active for 5000 ms.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> new AllServicesFlow(vm).invoke((LiveDataScope) scope, (Continuation) cont));

        IndexedCallback callback = new IndexedCallback(context, 12);

        // With the activity as lifecycle owner, delivery stops when the activity is destroyed.
        // Each run of this body adds its own LiveData and observer.
        liveData.observe(context, new ListenerObserver(callback, 5));
        return Unit.INSTANCE;
    }
}
