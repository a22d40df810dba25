/*
 * Resume object for LocationQueueSync.sendLocation with no saved slots; resuming stores the value,
 * sets the sign bit of label and calls sendLocation with null first and itself second.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepGContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepGContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendLocation(null, this);
   }
}
