package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.VerifyDeleteActivity;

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
import app.remote.FetchCurrentFlow;
import app.account.CallbackObserver;

public final class VerifyDeleteFlow extends SuspendLambda implements Function2 {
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
        VerifyDeleteFlow flow = (VerifyDeleteFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        VerifyDeleteActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.lazyViewModel.getValue();
        SchedulerDispatcher scheduler = DispatchersHolder.defaultScheduler;

        I_2 liveData = Y_2.i(DefaultDispatcherHolder.DEFAULT,
                new FetchCurrentFlow(vm, null));

        VerifyDeleteResultHandler handler = new VerifyDeleteResultHandler(context, this.view, 0);

        liveData.e(context, new CallbackObserver(handler, 6));
        return Unit.INSTANCE;
    }
}
