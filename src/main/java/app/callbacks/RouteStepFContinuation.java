/*
 * Resume object for LocationQueueSync.enqueue with one slot for the sync object; resuming saves
 * the value in result, sets label's sign bit and calls enqueue with null as the first argument and
 * itself second.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepFContinuation extends ContinuationImpl {
   public LocationQueueSync L$0;
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepFContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.enqueue(null, this);
   }
}
