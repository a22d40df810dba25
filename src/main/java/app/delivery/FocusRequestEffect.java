/*
 * Coroutine body that asks a FocusRequester for focus, as used by a launched effect. create makes
 * a copy bound to a coroutine scope, invoke makes such a copy and runs its invokeSuspend at once,
 * and invokeSuspend calls requestFocus a single time and returns Unit. Tags 0 and 1 take the same
 * steps.
 */
package app.delivery;

import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequestEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * create passes $tag on to each copy it makes, so a copy keeps the branch of the instance it
     * came from.
     */
    public final /* synthetic */ int $tag;
    /**
     * Set only on copies made by create; it stays null on an instance built directly by the
     * constructor.
     */
    public Object scope;
    public final /* synthetic */ FocusRequester requester;

    public FocusRequestEffect(FocusRequester focusRequester, kotlin.coroutines.Continuation continuation, int tag) {
        // The arity 2 passed to SuspendLambda matches the scope and continuation parameters of
        // Function2.
        super(2, continuation);
        this.$tag = tag;
        this.requester = focusRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.$tag) {
            case 0:
                FocusRequestEffect focusRequestEffect = new FocusRequestEffect(this.requester, continuation,
                        0);
                focusRequestEffect.scope = obj;
                return focusRequestEffect;
            default:
                FocusRequestEffect focusRequestEffect2 = new FocusRequestEffect(this.requester, continuation,
                        1);
                focusRequestEffect2.scope = obj;
                return focusRequestEffect2;
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int tag = $tag;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
        switch (tag) {
            case 0:
                // A fresh copy is made on each call, so one effect object can be launched many
                // times without sharing a scope.
                FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create(scope, continuation2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The value from invokeSuspend is ignored; because the body never suspends,
                // returning Unit directly is already the finished result.
                focusRequestEffect.invokeSuspend(unit);
                return unit;
            default:
                FocusRequestEffect focusRequestEffect2 = (FocusRequestEffect) create(scope, continuation2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                focusRequestEffect2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int tag = this.$tag;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FocusRequester focusRequester = this.requester;
        switch (tag) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the coroutine was resumed with a failure, before
                // any focus request is made.
                kotlin.ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                // requestFocus can throw, for example when the requester is not yet attached to a
                // focusable node. The throwable is handed to kotlin.ResultKt.createFailure.
                try {
                    focusRequester.requestFocus();
                } catch (Throwable error) {
                    kotlin.ResultKt.createFailure(error);
                }
                // Unit is returned whether requestFocus succeeded or threw, so a focus failure
                // does not spread to the launching coroutine.
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons1 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
                // Takes the same steps as tag 0: any throwable from requestFocus is caught and
                // Unit is returned.
                try {
                    focusRequester.requestFocus();
                } catch (Throwable error2) {
                    kotlin.ResultKt.createFailure(error2);
                }
                return unit;
        }
    }
}
