/*
 * A zero-argument callback that forwards two stored strings to a two-argument callback, so a
 * caller can bind the values now and trigger the call later. The callback's return value is
 * dropped, and Unit is returned.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairCallbackAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final String firstArg;
    public final String secondArg;

    public PairCallbackAction(Function2 callback, String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Both branches pass firstArg and then secondArg in the same order, so the kind value does
        // not change the outcome.
        switch (this.kind) {
            case 0: {
                String first = this.firstArg;
                String second = this.secondArg;
                this.callback.invoke(first, second);
                break;
            }
            default: {
                String first = this.firstArg;
                String second = this.secondArg;
                this.callback.invoke(first, second);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
