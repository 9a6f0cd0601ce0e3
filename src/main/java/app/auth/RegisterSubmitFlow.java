/*
 * Coroutine body that runs a key lookup for the registration screen. When executed, it creates a
 * LiveData whose producer calls fetchByKeyFlow with the activity's SuperAppViewModel and the given
 * email on the IO dispatcher. It observes that LiveData through a CallbackObserver wrapping a
 * ResultDispatcher built from the activity and view. create copies the email, view and activity
 * into each new instance. invoke runs that instance once without suspending and returns Unit.
 */
package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.RegisterActivity;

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
import app.remote.FetchByKeyFlowKt;
import B2.ResultDispatcher;
import app.account.CallbackObserver;

public final class RegisterSubmitFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final RegisterActivity activity;
    /**
     * Passed unchanged as the key to fetchByKeyFlow. No null or blank check is made here.
     */
    public final String email;

    public RegisterSubmitFlow(RegisterActivity registerActivity, String email, View view, Continuation continuation) {
        super(2, continuation);
        this.email = email;
        this.activity = registerActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String email = this.email;
        View view = this.view;

        return new RegisterSubmitFlow(this.activity, email, view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the new instance runs, and the result of invokeSuspend is dropped in favor of Unit.
        RegisterSubmitFlow flow = (RegisterSubmitFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops on a failed Result before creating anything.
        ResultKt.throwOnFailure(obj);
        RegisterActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // The lookup begins when the observer becomes active and is cancelled after 5000 ms
        // without active observers. Each run builds a separate LiveData.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> FetchByKeyFlowKt.fetchByKeyFlow((LiveDataScope) scope, vm, this.email, (Continuation) cont));

        ResultDispatcher callback = new ResultDispatcher(10, context, this.view);

        // With the activity as lifecycle owner, delivery ends when the activity is destroyed.
        liveData.observe(context, new CallbackObserver(callback, 5));
        return Unit.INSTANCE;
    }
}
