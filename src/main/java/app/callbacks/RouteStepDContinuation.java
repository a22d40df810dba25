/*
 * Resume object for LocationQueueSync.trySend with slots for the sync object and a
 * LocationQueueStep; on resume it records the value, sets label's sign bit and calls trySend with
 * null as the first argument and itself second.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepDContinuation extends ContinuationImpl {
   public LocationQueueSync L$0;
   public LocationQueueStep L$1;
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepDContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.trySend(null, this);
   }
}
