/*
 * Resume object for LocationQueueSync.awaitNetwork holding the sync object in L$0; resuming stores
 * the value in result, sets label's sign bit and calls awaitNetwork again with itself.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepHContinuation extends ContinuationImpl {
   public LocationQueueSync L$0;
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepHContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.awaitNetwork(this);
   }
}
