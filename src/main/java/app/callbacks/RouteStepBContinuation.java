/*
 * Resume object for LocationQueueSync.uploadQueued, with slots for two ints, the sync object, a
 * List, an Iterator and a QueueItem; invokeSuspend saves the resumed value, sets the sign bit of
 * label and calls uploadQueued again with itself.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteStepBContinuation extends ContinuationImpl {
   public int I$0;
   public int I$1;
   public LocationQueueSync L$0;
   public List L$1;
   public Iterator L$2;
   public QueueItem L$3;
   public int label;
   public Object result;
   public final LocationQueueSync this$0;

   public RouteStepBContinuation(LocationQueueSync $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.uploadQueued(this);
   }
}
