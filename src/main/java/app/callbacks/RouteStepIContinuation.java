/*
 * Resume object for the static QueueStoreKt.runWithStore, so it keeps no receiver, only an int
 * slot and a QueueStore slot; resuming stores the value, sets label's sign bit and calls
 * runWithStore(null, null, 0, this).
 */
package app.callbacks;

import app.queue.QueueStoreKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepIContinuation extends ContinuationImpl {
   public int I$0;
   public QueueStore L$0;
   public int label;
   public Object result;

   public RouteStepIContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return QueueStoreKt.runWithStore(null, null, 0, this);
   }
}
