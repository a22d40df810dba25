/*
 * Coroutine body with two modes that set a phone-verification option on an A5TelefonViewModel from
 * the captured enabled flag. Mode 0 writes a new PhoneVerificationState into the view model's
 * state flow; mode 1 assigns otpAllowed directly. invoke clones through create and runs
 * invokeSuspend with Unit, which finishes without suspending and returns Unit.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhoneToggleContinuation extends SuspendLambda implements Function2 {
    /**
     * Chosen at construction and kept by create, which maps 0 to 0 and every other value to 1.
     */
    public final int mode;
    public final A5TelefonViewModel model;
    public final boolean enabled;

    public PhoneToggleContinuation(A5TelefonViewModel model, boolean enabled, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.model = model;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                boolean enabled = this.enabled;
                return new PhoneToggleContinuation(model, enabled, completion, 0);
            default:
                boolean enabled2 = this.enabled;
                return new PhoneToggleContinuation(model, enabled2, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        int mode = this.mode;
        CoroutineScope p1 = (CoroutineScope) value;
        Continuation p2 = (Continuation) obj;
        switch (mode) {
            case 0:
                return ((PhoneToggleContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PhoneToggleContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        A5TelefonViewModel model = this.model;
        switch (mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Retry the state update until the compare-and-set succeeds
                while (true) {
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = model.state;
                    Object value = mutableStateFlow.getValue();
                    // Builds the replacement from the value just read with !enabled as the seventh
                    // argument, so mode 0 stores the opposite of enabled while mode 1 stores it as
                    // given.
                    Object copy2 = PhoneVerificationState.copy((PhoneVerificationState) value, null, null, false, null, false, false, !enabled, null, null, null, 0, 0, 0, false, 32639);
                    // compareAndSet fails if another writer replaced the state after getValue;
                    // looping rebuilds the copy from the newer value, so that writer's change is
                    // kept rather than overwritten.
                    if (mutableStateFlow.compareAndSet(value, copy2)) {
                        return unit;
                    }
                }
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A plain field write with no state-flow emission, so collectors of state see no
                // change from it.
                model.otpAllowed = enabled;
                return unit;
        }
    }
}
