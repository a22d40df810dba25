/*
 * Queues signals from an upstream Observable and replays them to a downstream Observer on a
 * scheduler worker. The inherited AtomicInteger counts drain requests: onNext, onComplete and
 * onError enqueue a value or set a flag, and only the call that lifts the count from zero
 * schedules run. run then drains until the count falls back to zero. onSubscribe chooses the
 * queue, fusing with upstream's own queue when it is offered. The instance also exposes itself as
 * a queue, so downstream may fuse and pull values through poll.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class ObserveOnSubscriber extends AtomicInteger implements Observer, Runnable, QueueDisposable {

    /**
     * Held as Object and cast to Observer at each use.
     */
    public final Object downstream;

    public final Worker worker;

    public final int bufferSize;

    /**
     * Either upstream's fused queue or a new SpscLinkedArrayQueue. It is set in onSubscribe, so no
     * signal may arrive before that call.
     */
    public SimpleQueue queue;

    public Disposable upstream;

    /**
     * Written before the volatile done flag, so a drain that reads done as true also sees this
     * error.
     */
    public Throwable error;

    public volatile boolean done;

    public volatile boolean disposed;

    /**
     * Fusion mode granted by upstream: 0 none, 1 synchronous, 2 asynchronous.
     */
    public int sourceMode;

    /**
     * True once downstream has fused with this instance; run then sends onNext(null) instead of
     * items.
     */
    public boolean outputFused;

    public ObserveOnSubscriber(Observer downstream, Worker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                QueueDisposable fusedQueue = (QueueDisposable) disposable;
                // Asks for either mode along with the boundary flag, which lets upstream decline
                // when its poll must not run on the worker thread.
                int mode = fusedQueue.requestFusion(QueueDisposable.ANY | QueueDisposable.BOUNDARY);
                // Synchronous mode: upstream's queue already holds every item and its poll returns
                // null at the end. done is therefore set at once, and a drain is scheduled right
                // after downstream subscribes.
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = fusedQueue;
                    this.done = true;
                    ((Observer) this.downstream).onSubscribe(this);
                    if (getAndIncrement() == 0) {
                        this.worker.schedule(this);
                        return;
                    }
                    return;
                }
                // Asynchronous mode: upstream keeps filling its own queue and calls onNext only as
                // a wake-up, so no drain is scheduled here.
                if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = fusedQueue;
                    ((Observer) this.downstream).onSubscribe(this);
                    return;
                }
            }
            // Without fusion, items go into a private linked queue that grows in chunks of
            // bufferSize.
            this.queue = new SpscLinkedArrayQueue(this.bufferSize);
            ((Observer) this.downstream).onSubscribe(this);
        }
    }

    /**
     * Downstream asked to fuse, and mode 2 is granted when requested. From then on, run only signals with
     * onNext(null), and downstream pulls values through poll.
     */
    @Override
    public final int requestFusion(int requested) {
        if ((requested & QueueDisposable.ASYNC) != 0) {
            this.outputFused = true;
            return 2;
        }
        return QueueDisposable.NONE;
    }

    @Override
    public final void onNext(Object t) {
        if (this.done) {
            return;
        }
        // In asynchronous mode the value already sits in upstream's queue, and t serves only as a
        // wake-up.
        if (this.sourceMode != 2) {
            this.queue.offer(t);
        }
        // Only the caller that lifts the count from 0 schedules run. Later callers just increment
        // it, and the running drain sees the higher count and loops again.
        if (getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    /**
     * Returns true when draining must stop. A pending error is delivered as soon as done is seen,
     * even while items remain, and those items are dropped by clearing the queue. Completion waits
     * until the queue is empty. disposed is set before downstream is called, so later drain passes
     * stop.
     */
    public final boolean checkTerminated(boolean isDone, boolean empty, Observer observer) {
        if (this.disposed) {
            this.queue.clear();
            return true;
        }
        if (isDone) {
            Throwable failure = this.error;
            if (failure != null) {
                this.disposed = true;
                this.queue.clear();
                observer.onError(failure);
                this.worker.dispose();
                return true;
            }
            if (empty) {
                this.disposed = true;
                observer.onComplete();
                this.worker.dispose();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // Stops upstream and the worker. The queue is cleared here only when output is not fused
        // and no drain is running. The increment also stops later signals from scheduling a drain.
        // A running drain clears the queue itself once checkTerminated sees disposed.
        this.disposed = true;
        this.upstream.dispose();
        this.worker.dispose();
        if (this.outputFused || getAndIncrement() != 0) {
            return;
        }
        this.queue.clear();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final boolean offer(Object value, Object value2) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        if (getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // A second terminal signal goes to the global RxJavaPlugins handler instead of downstream.
        if (this.done) {
            RxJavaPlugins.onError(e);
            return;
        }
        this.error = e;
        this.done = true;
        if (getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public final Object poll() throws Throwable {
        return this.queue.poll();
    }

    @Override
    public final void run() {
        Object poll;
        // Fused output passes no items through this path. Downstream is told to poll, and the
        // terminal signal follows once done is seen.
        if (this.outputFused) {
            int missed = 1;
            while (!this.disposed) {
                boolean isDone = this.done;
                Throwable failure = this.error;
                // An error ends the stream before the wake-up, so downstream is not asked to poll
                // again.
                if (isDone && failure != null) {
                    this.disposed = true;
                    ((Observer) this.downstream).onError(this.error);
                    this.worker.dispose();
                    return;
                }
                ((Observer) this.downstream).onNext(null);
                if (isDone) {
                    this.disposed = true;
                    Throwable terminalError = this.error;
                    if (terminalError != null) {
                        ((Observer) this.downstream).onError(terminalError);
                    } else {
                        ((Observer) this.downstream).onComplete();
                    }
                    this.worker.dispose();
                    return;
                }
                // Subtracts the requests already served. For example, a drain starts at 1 and two
                // signals arrive meanwhile, making the count 3. addAndGet(-1) gives 2 and the loop
                // runs again, then addAndGet(-2) gives 0 and run returns.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            return;
        }
        int missed = 1;
        SimpleQueue q = this.queue;
        Observer observer = (Observer) this.downstream;
        while (true) {
            if (checkTerminated(this.done, q.isEmpty(), observer)) {
                return;
            }
            while (true) {
                // done is read before poll, so a null from poll with done true means the queue was
                // truly empty, not that an item arrived in between.
                boolean isDone = this.done;
                try {
                    poll = q.poll();
                } catch (Throwable pollError) {
                    Exceptions.throwIfFatal(pollError);
                    this.disposed = true;
                    this.upstream.dispose();
                    q.clear();
                    observer.onError(pollError);
                    this.worker.dispose();
                    return;
                }
                boolean empty = poll == null;
                if (checkTerminated(isDone, empty, observer)) {
                    return;
                }
                if (empty) {
                    break;
                } else {
                    observer.onNext(poll);
                }
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
