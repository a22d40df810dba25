/*
 * Continuation for an emit call on the held collector: invokeSuspend saves the resumed value, sets
 * the label's sign bit and re-enters emit with a null value and this object, passing its return
 * value back.
 */
package app.ui;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final g6.e_2 collector;
    public int label;
    public Object result;

    public EmitContinuation(g6.e_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return this.collector.emit(null, this);
    }
}
