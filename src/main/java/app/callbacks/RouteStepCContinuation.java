/*
 * Resume object for LocationQueueSync.syncAll with one slot, L$0, for the sync object;
 * invokeSuspend records the resumed value, sets label's sign bit and calls syncAll again with
 * itself.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepCContinuation extends ContinuationImpl {
   public LocationQueueSync L$0;
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepCContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncAll(this);
   }
}
