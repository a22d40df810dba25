/*
 * Continuation for RootComponent.render. Its fields hold the component, store, snapshot, render
 * state and painter across a suspension. result and label record where render resumes.
 */
package app.core;

import deps.Cache;
import deps.Store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {
    public RootComponent component;
    public Store store;
    public Cache snapshot;
    public RenderState state;
    public Painter2 callback;
    public Object result;
    public int label;
    public final RootComponent owner;

    public RenderContinuation(RootComponent $super, ContinuationImpl continuation) {
        super(continuation);
        this.owner = $super;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        // Re-enters owner.render with this continuation as the last argument. The stored result
        // and the marked label are carried by that continuation.
        return this.owner.render(null, 0, this);
    }
}
