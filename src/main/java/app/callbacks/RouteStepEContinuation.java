/*
 * Resume object for LocationQueueSync.flushQueue with payload and step slots, the latter typed
 * FlushStep; invokeSuspend saves the resumed value, sets the sign bit of label and calls
 * flushQueue with itself.
 */
package app.callbacks;

import app.sync.FlushStep;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepEContinuation extends ContinuationImpl {
   public int label;
   public Object payload;
   public Object result;
   public FlushStep step;
   public final LocationQueueSync this$0;

   public RouteStepEContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.flushQueue(this);
   }
}
