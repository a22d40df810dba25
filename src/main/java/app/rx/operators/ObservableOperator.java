/*
 * Base for operators that wrap one upstream Observable, held in source, and subscribe to it from
 * their own subscribeActual.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;

public abstract class ObservableOperator extends Observable {

    public final Observable source;

    public ObservableOperator(Observable source) {
        this.source = source;
    }
}
