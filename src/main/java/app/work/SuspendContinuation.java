/*
 * Continuation object for SlotKt.run: invokeSuspend stores the value it is resumed with, sets the
 * high bit of label, and calls run again with itself and the owner; result, resumeOwner and label
 * hold state between those calls.
 */
package app.work;

import continuations.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {

    public final SlotKt owner;

    public Object result;

    public SlotKt resumeOwner;

    public int label;

    public SuspendContinuation(SlotKt owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return SlotKt.run(this.owner, this);
    }
}
