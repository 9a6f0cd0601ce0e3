package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.DeleteAccountActivity;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.I_2;
import androidx.lifecycle.Y_2;

import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import basics.Unit;
import intrinsics.CoroutineSingletons;
import results.ResultChecks;
import concurrent.CoroutineScope;
import concurrent.DispatchersHolder;
import schedulers.DefaultDispatcherHolder;
import schedulers.SchedulerDispatcher;
import app.remote.SuperAppViewModel;
import app.remote.FetchListFlow;
import app.ui.callbacks.CallbackDispatcher;
import app.dispatch.ListenerObserver;

public final class DeleteAccountObserveFlow extends SuspendLambda implements Function2 {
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
        DeleteAccountObserveFlow flow = (DeleteAccountObserveFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        DeleteAccountActivity context = this.activity;
        SuperAppViewModel vm = (SuperAppViewModel) context.lazyDelegate.getValue();
        SchedulerDispatcher scheduler = DispatchersHolder.defaultScheduler;

        I_2 liveData = Y_2.i(DefaultDispatcherHolder.DEFAULT,
                new FetchListFlow(vm, null));

        CallbackDispatcher callback = new CallbackDispatcher(7, context, this.view);

        liveData.e(context, new ListenerObserver(callback, 6));
        return Unit.INSTANCE;
    }
}
