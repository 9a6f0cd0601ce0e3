/*
 * Coroutine body for submitting a new password. When run, it makes a LiveData whose producer runs
 * a FetchItemJob over the activity's SuperAppViewModel and the password on the IO dispatcher. It
 * observes that LiveData with a ListenerObserver wrapping a ResultDispatcher tied to the activity
 * and a view. create copies the password, view and activity into each fresh instance, and invoke
 * executes that instance once and returns Unit.
 */
package app.auth;

import android.view.View;

import lanvovan.melravo._superapp.activities.ResetPasswordActivity;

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
import app.remote.FetchItemJob;
import B2.ResultDispatcher;
import app.dispatch.ListenerObserver;

public final class ResetPasswordSubmitFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final ResetPasswordActivity activity;
    /**
     * Kept as a String in this object and in every copy made by create.
     */
    public final String password;

    public ResetPasswordSubmitFlow(ResetPasswordActivity resetPasswordActivity, String password, View view, Continuation continuation) {
        super(2, continuation);
        this.password = password;
        this.activity = resetPasswordActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String password = this.password;
        View view = this.view;

        return new ResetPasswordSubmitFlow(this.activity, password, view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the created copy and discards the body's value.
        ResetPasswordSubmitFlow flow = (ResetPasswordSubmitFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result first.
        ResultKt.throwOnFailure(obj);
        ResetPasswordActivity context = this.activity;

        SuperAppViewModel vm = (SuperAppViewModel) context.getLazyViewModel().getValue();

        // FetchItemJob is built inside the lambda, so a new one is made each time the builder
        // starts the block, including a restart after a timeout cancel.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, cont) -> new FetchItemJob(vm, this.password).run((LiveDataScope) scope, (Continuation) cont));

        // The activity comes before the view, as in the other ResultDispatcher calls outside the
        // login flow.
        ResultDispatcher callback = new ResultDispatcher(11, context, this.view);

        // Observed with the activity as lifecycle owner, so delivery stops once the activity is
        // destroyed.
        liveData.observe(context, new ListenerObserver(callback, 9));
        return Unit.INSTANCE;
    }
}
