/*
 * Single with two behaviours picked by kind: 0 treats value as a Supplier and subscribes the
 * observer to the SingleSource it returns, building that source anew on every subscription; any
 * other kind emits value itself as the success result.
 */
package app.rx;

import java.util.Objects;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class DeferredSingle extends Single {
    public final int kind;
    public final Object value;
    public DeferredSingle(Object value, int i) {
        super();
        this.kind = i;
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        int tag = this.kind;
        Object obj = this.value;
        switch (tag) {
            case 0: {
                SingleSource source;
                try {
                    Object callableResult = ((Supplier) obj).get();
                    // A null from the supplier becomes a NullPointerException with this message,
                    // caught below and delivered through onError.
                    Objects.requireNonNull(
                            callableResult,
                            "The singleSupplier returned a null SingleSource"
                    );
                    source = (SingleSource) callableResult;
                } catch (Throwable throwable) {
                    // Fatal errors such as VirtualMachineError are rethrown here; others reach the
                    // observer, which gets a disposable first because onSubscribe must precede
                    // onError.
                    Exceptions.throwIfFatal(throwable);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(throwable);
                    return;
                }
                ((Single) source).subscribe(observer);
            }
            break;
            default: {
                // Completes at once: EmptyDisposable leaves nothing to cancel, then onSuccess
                // hands value over unchanged.
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onSuccess(obj);
            }
        }
    }
}
