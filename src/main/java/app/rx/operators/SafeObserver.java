/*
 * Adapts an Observable to a CompletableObserver. Items are dropped, completion and errors pass
 * through, and disposing the handle given to downstream disposes the upstream subscription.
 */
package app.rx.operators;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;

public final class SafeObserver implements Observer, Disposable {

    public final CompletableObserver downstream;

    public Disposable upstream;

    public SafeObserver(CompletableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        // Stored before downstream receives this handle, because downstream may dispose at once.
        // dispose and isDisposed both require onSubscribe to have run first.
        this.upstream = upstream;
        this.downstream.onSubscribe(this);
    }

    // Items are ignored; only the terminal events are forwarded.
    @Override
    public final void onNext(Object o) {
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
