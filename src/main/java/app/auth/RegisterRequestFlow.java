package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.RegisterActivity;
import lanvovan.melravo._superapp.models.RequestRegister;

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
import app.remote.RegisterFlow;
import app.dispatch.ActionDispatcher;
import app.account.CallbackObserver;

public final class RegisterRequestFlow extends SuspendLambda implements Function2 {
    public final RequestRegister request;
    public final RegisterActivity activity;
    public final View view;

    public RegisterRequestFlow(RegisterActivity registerActivity, RequestRegister requestRegister, View view, Continuation continuation) {
        super(2, continuation);
        this.request = requestRegister;
        this.activity = registerActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RequestRegister requestRegister = this.request;
        View view = this.view;

        return new RegisterRequestFlow(this.activity, requestRegister, view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegisterRequestFlow flow = (RegisterRequestFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        RegisterActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.lazyHelper.getValue();
        SchedulerDispatcher scheduler = DispatchersHolder.defaultScheduler;

        I_2 liveData = Y_2.i(DefaultDispatcherHolder.DEFAULT,
                new RegisterFlow(vm, this.request, null));

        ActionDispatcher action = new ActionDispatcher(context, this.view, this.request, 4);

        liveData.e(context, new CallbackObserver(action, 5));
        return Unit.INSTANCE;
    }
}
