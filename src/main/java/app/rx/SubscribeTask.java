/*
 * Single whose subscribeActual connects the incoming observer in one of four ways chosen by kind.
 * Kind 0 subscribes to the Completable payload with a ForwardingObserver that also holds the
 * upstream DeferredSingle; kinds 1, 2 and any other subscribe to the upstream Single directly,
 * wrapping the observer in a WorkRepository tied to this task, a ForwardingObserver carrying the
 * payload, or a SyncSource with the payload as a ValueCallback.
 */
package app.rx;

import com.microsoft.signalr.u_2;

import app.adapter.SyncSource;
import app.adapter.WorkRepository;
import app.functions.ValueCallback;
import app.observers.ForwardingObserver;

import app.reactive.Completable;
import app.reactive.Single;
import app.reactive.SingleObserver;
import app.reactive.SingleSource;

public final class SubscribeTask extends Single {
    public final int kind;
    public final SingleSource source;
    public final Object payload;
    public SubscribeTask(SingleSource source, Object payload, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override public final void subscribeActual(SingleObserver observer) {
        int i = this.kind;
        SingleSource upstream = this.source;
        Object obj = this.payload;
        // The payload's runtime type must match the kind, or the cast raises ClassCastException
        // during subscription.
        switch (i) {
            case 0: {
                ((Completable) obj).subscribe(new ForwardingObserver(3,
                        observer, (DeferredSingle) upstream));
            }
            break;
            case 1: {
                WorkRepository obs = new WorkRepository(8, this, false, observer);
                ((Single) upstream).subscribe(obs);
            }
            break;
            case 2: {
                ((Single) upstream).subscribe(new ForwardingObserver(4,
                        observer, (u_2) obj));
            }
            break;
            default: {
                ((Single) upstream).subscribe(new SyncSource(8,
                        observer, (ValueCallback) obj));
            }
        }
    }
}
