/*
 * Coroutine body that submits a login. When run, it builds a LiveData whose producer, a LoginFlow
 * over the activity's SuperAppViewModel and the RequestAuth, runs on the IO dispatcher. It
 * observes that LiveData through a CallbackObserver wrapping a ResultDispatcher bound to the view
 * and the activity. The request, view and activity are captured at construction, and create copies
 * them into each new instance. invoke runs that instance once and returns Unit, so each run starts
 * its own LiveData and producer.
 */
package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.LoginActivity;
import lanvovan.melravo._superapp.models.auth.RequestAuth;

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
import app.remote.LoginFlow;
import B2.ResultDispatcher;
import app.account.CallbackObserver;

public final class LoginSubmitFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final LoginActivity activity;
    /**
     * Handed unchanged to LoginFlow. It is read inside the producer lambda, so the running
     * instance keeps it for as long as that lambda lives.
     */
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
        // The fresh instance runs the body, and Unit is returned whatever it yields.
        LoginSubmitFlow flow = (LoginSubmitFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before doing any work.
        ResultKt.throwOnFailure(obj);
        LoginActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // The block starts once the observer is active and is cancelled after 5000 ms without an
        // active observer. It restarts on reactivation only if it had not already finished.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> new LoginFlow(vm, this.auth).invoke((LiveDataScope) scope, (Continuation) cont));

        // The view comes before the activity here, unlike the other ResultDispatcher calls in this
        // package.
        ResultDispatcher callback = new ResultDispatcher(9, this.view, context);

        // The observer's lifetime follows the activity's lifecycle.
        liveData.observe(context, new CallbackObserver(callback, 4));
        return Unit.INSTANCE;
    }
}
