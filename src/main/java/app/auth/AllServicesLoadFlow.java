package app.auth;

import lanvovan.melravo._superapp.activities.AllServicesActivity;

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
import app.remote.ProfileFlow;
import app.dispatch.IndexedCallback;
import app.dispatch.ListenerObserver;

public final class AllServicesLoadFlow extends SuspendLambda implements Function2 {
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
        AllServicesLoadFlow flow = (AllServicesLoadFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        AllServicesActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.lazyViewModel.getValue();
        SchedulerDispatcher scheduler = DispatchersHolder.defaultScheduler;

        I_2 liveData = Y_2.i(DefaultDispatcherHolder.DEFAULT,
                new ProfileFlow(vm, null));

        IndexedCallback callback = new IndexedCallback(context, 12);

        liveData.e(context, new ListenerObserver(callback, 5));
        return Unit.INSTANCE;
    }
}
