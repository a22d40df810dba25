/*
 * Adds lifecycle hooks to an Observable. Each subscriber is wrapped in a DisposableLambdaObserver,
 * which runs onSubscribe when upstream hands over its Disposable and runs onDispose when
 * downstream disposes. All other signals pass through unchanged.
 */
package app.rx.operators;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.DisposableLambdaObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableTransform extends ObservableOperator {

    public final Consumer onSubscribe;

    public final Action onDispose;

    public ObservableTransform(Observable source, Consumer onSubscribe, Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public final void subscribeActual(Observer actual) {
        DisposableLambdaObserver observer = new DisposableLambdaObserver(actual, this.onSubscribe, this.onDispose);
        this.source.subscribe(observer);
    }
}
