/*
 * Continuation for CommonFunctions.loadPage. It keeps the database, a callback and two flags
 * across a suspension, along with the resume result and label.
 */
package app.state;

import common.CommonFunctions;

import data.Database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ContinuationState extends ContinuationImpl {
    public Database database;
    public Function1 callback;
    public boolean isFirst;
    public boolean isLast;
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        // Re-enters loadPage with this continuation as the last argument. The stored result and
        // the marked label are carried by that continuation.
        return CommonFunctions.loadPage(null, false, false, null, this);
    }
}
