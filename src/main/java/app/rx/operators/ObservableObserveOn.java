/*
 * Moves an Observable's signals onto a scheduler. Each subscription gets its own worker from the
 * scheduler and an ObserveOnSubscriber, which queues upstream signals and replays them to the
 * observer from that worker.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

public final class ObservableObserveOn extends ObservableOperator {

    public final Scheduler scheduler;

    /**
     * Chunk size for the queue each ObserveOnSubscriber creates when upstream does not fuse.
     */
    public final int bufferSize;

    public ObservableObserveOn(Observable source, Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Scheduler scheduler = this.scheduler;
        // A trampoline scheduler is subscribed to directly, without a worker.
        if (!(scheduler instanceof TrampolineScheduler)) {
            // A fresh worker for each subscription keeps one subscriber's signals in order on a
            // single worker.
            this.source.subscribe(new ObserveOnSubscriber(observer, scheduler.createWorker(), this.bufferSize));
        } else {
            this.source.subscribe(observer);
        }
    }
}
