/*
 * Resumption state for ConstraintAwareModifier.awaitSize: it keeps the label, the holder, a cursor
 * and the last value across suspension. When resumed, invokeSuspend stores the value, marks the
 * label and calls awaitSize again with itself.
 */
package app.imageloader;

import app.coroutines.ContinuationBase;

import app.data.Cursor;

public final class SingletonImageLoadContinuation extends ContinuationBase {
    public int label;
    public final ConstraintAwareModifier owner;
    public ConstraintAwareModifier stateHolder;
    public Cursor cursor;
    public Object value;

    public SingletonImageLoadContinuation(ConstraintAwareModifier imageLoaderState, ContinuationBase $completion) {
        super($completion);
        this.owner = imageLoaderState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // the sign bit marks a resumed call for the suspending function
        this.label |= Integer.MIN_VALUE;
        // The call always goes to the owner given at construction, not to stateHolder.
        return this.owner.awaitSize(this);
    }
}
