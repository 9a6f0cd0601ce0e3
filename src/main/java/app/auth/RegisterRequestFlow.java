/*
 * Coroutine body that sends a registration. When run, it makes a LiveData whose producer calls
 * registerFlow with the activity's SuperAppViewModel and the RequestRegister on the IO dispatcher.
 * It observes that LiveData with a CallbackObserver around an ActionDispatcher. The same request
 * object reaches both the producer and the ActionDispatcher, so the dispatcher can use the
 * submitted data when results arrive. create copies the request, view and activity into each fresh
 * instance, and invoke runs it once, returning Unit.
 */
package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.RegisterActivity;
import lanvovan.melravo._superapp.models.RequestRegister;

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
import app.remote.RegisterFlowKt;
import app.dispatch.ActionDispatcher;
import app.account.CallbackObserver;

public final class RegisterRequestFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by the producer lambda and the ActionDispatcher, so both see the same object.
     */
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
        // The copy, not the receiver, executes the body.
        RegisterRequestFlow flow = (RegisterRequestFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result from resumption is rethrown here.
        ResultKt.throwOnFailure(obj);
        RegisterActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // The producer starts once the observer is active and is cancelled after 5000 ms without
        // one. Each run builds a separate LiveData.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> RegisterFlowKt.registerFlow((LiveDataScope) scope, vm, this.request, (Continuation) cont));

        // Built with the activity, the view and the request, so it can reach all three when values
        // arrive.
        ActionDispatcher action = new ActionDispatcher(context, this.view, this.request, 4);

        // Bound to the activity's lifecycle, so no values are delivered after the activity is
        // destroyed.
        liveData.observe(context, new CallbackObserver(action, 5));
        return Unit.INSTANCE;
    }
}
