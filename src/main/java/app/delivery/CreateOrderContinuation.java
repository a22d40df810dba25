/*
 * Coroutine body that returns A3PaketViewModel.decodeImage for one paketId. A caller invokes it
 * with a CoroutineScope and a Continuation; invoke builds a fresh instance through create and runs
 * invokeSuspend on it with Unit, so each launch gets its own copy while sharing the same view
 * model. Nothing here suspends, so the result comes straight back from that first invokeSuspend
 * call.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A3PaketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CreateOrderContinuation extends SuspendLambda implements Function2 {
    public final int mode;
    public final A3PaketViewModel model;
    public final String paketId;

    public CreateOrderContinuation(A3PaketViewModel model, String paketId, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.model = model;
        this.paketId = paketId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; model and paketId are copied into a new instance bound to
        // completion, with mode normalised so 0 stays 0 and any other value becomes 1.
        switch (mode) {
            case 0:
                String paketId = this.paketId;
                return new CreateOrderContinuation(model, paketId, completion, 0);
            default:
                String paketId2 = this.paketId;
                return new CreateOrderContinuation(model, paketId2, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        int mode = this.mode;
        CoroutineScope p1 = (CoroutineScope) value;
        Continuation p2 = (Continuation) obj;
        switch (mode) {
            case 0:
                return ((CreateOrderContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CreateOrderContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        String paketId = this.paketId;
        A3PaketViewModel model = this.model;
        switch (mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failed Result, so decodeImage only
                // runs on a normal start.
                ResultKt.throwOnFailure(obj);
                return A3PaketViewModel.decodeImage(model, paketId);
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return A3PaketViewModel.decodeImage(model, paketId);
        }
    }
}
