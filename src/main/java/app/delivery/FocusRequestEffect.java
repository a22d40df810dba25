package app.delivery;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Coroutine body that asks the given FocusRequester for focus once when launched. Both tag values
 * run identical steps.
 */
public final class FocusRequestEffect extends j8.i_2 implements s8.e_2 {
    public final /* synthetic */ int $tag;
    public Object scope;
    public final /* synthetic */ FocusRequester requester;

    public FocusRequestEffect(FocusRequester focusRequester, h8.c_2 continuation, int tag) {
        super(2, continuation);
        this.$tag = tag;
        this.requester = focusRequester;
    }

    @Override
    public final h8.c_2 create(Object obj, h8.c_2 continuation) {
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
        e9.b0_2 scope = (e9.b0_2) coroutineScope;
        h8.c_2 continuation2 = (h8.c_2) continuation;
        switch (tag) {
            case 0:
                // Creates a fresh instance and runs its body at once. The body has no suspension
                // point, so this call completes before returning.
                FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create(scope, continuation2);
                d8.c0_2 unit = d8.c0_2.a;
                focusRequestEffect.invokeSuspend(unit);
                return unit;
            default:
                FocusRequestEffect focusRequestEffect2 = (FocusRequestEffect) create(scope, continuation2);
                d8.c0_2 unit2 = d8.c0_2.a;
                focusRequestEffect2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int tag = this.$tag;
        d8.c0_2 unit = d8.c0_2.a;
        FocusRequester focusRequester = this.requester;
        switch (tag) {
            case 0:
                i8.a_2 coroutineSingletons = i8.a_2.COROUTINE_SUSPENDED;
                a.a_2.B(result);
                e9.b0_2 coroutineScope = (e9.b0_2) this.scope;
                // requestFocus can throw, for example when the requester is not yet attached to a
                // focusable node. The throwable is handed to a.a_2.m.
                try {
                    focusRequester.requestFocus();
                } catch (Throwable error) {
                    a.a_2.m(error);
                }
                return unit;
            default:
                i8.a_2 coroutineSingletons1 = i8.a_2.COROUTINE_SUSPENDED;
                a.a_2.B(result);
                e9.b0_2 coroutineScope2 = (e9.b0_2) this.scope;
                try {
                    focusRequester.requestFocus();
                } catch (Throwable error2) {
                    a.a_2.m(error2);
                }
                return unit;
        }
    }
}
