package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.LoginActivity;
import lanvovan.melravo._superapp.models.auth.RequestAuth;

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
import app.remote.LoginFlow;
import app.ui.callbacks.CallbackDispatcher;
import app.account.CallbackObserver;

public final class LoginSubmitFlow extends SuspendLambda implements Function2 {
    public final View view;
    public final LoginActivity activity;
    public final RequestAuth auth;

    public LoginSubmitFlow(LoginActivity loginActivity, RequestAuth requestAuth, View view, Continuation continuation) {
        super(2, continuation);
        this.auth = requestAuth;
        this.activity = loginActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RequestAuth requestAuth = this.auth;
        View view = this.view;

        return new LoginSubmitFlow(this.activity, requestAuth, view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginSubmitFlow flow = (LoginSubmitFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        LoginActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.lazyLoader.getValue();
        SchedulerDispatcher scheduler = DispatchersHolder.defaultScheduler;

        I_2 liveData = Y_2.i(DefaultDispatcherHolder.DEFAULT,
                new LoginFlow(vm, this.auth, null));

        CallbackDispatcher callback = new CallbackDispatcher(9, this.view, context);

        liveData.e(context, new CallbackObserver(callback, 4));
        return Unit.INSTANCE;
    }
}
