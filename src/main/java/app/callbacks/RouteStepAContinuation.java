/*
 * Resume object for LocationQueueSync.countQueued; invokeSuspend saves the resumed value in
 * result, ORs the sign bit into label, and re-enters countQueued with itself as the continuation.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepAContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepAContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.countQueued(this);
   }
}
