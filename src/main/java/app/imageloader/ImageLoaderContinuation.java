/*
 * Resumption state for a suspending ConfigHolder.execute call: when the awaited work completes,
 * invokeSuspend stores the result, marks the label and re-enters execute with this same object.
 */
package app.imageloader;

import app.coroutines.ContinuationBase;

public final class ImageLoaderContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ConfigHolder owner;
    public app.state.ImageResultState resultState;

    public ImageLoaderContinuation(ConfigHolder configHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = configHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call for the suspending function
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute on the owner with this continuation, so the call can pick up from the
        // saved label and result.
        return this.owner.execute(null, null, this);
    }
}
