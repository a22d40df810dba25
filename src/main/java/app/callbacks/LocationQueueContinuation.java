/*
 * Resume object for a suspended doWork call on KonumKuyruguIsi: invokeSuspend stores the resumed
 * value in result, sets the sign bit of label while keeping its low bits, and calls doWork again
 * passing itself.
 */
package app.callbacks;

import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguIsi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationQueueContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final KonumKuyruguIsi this$0;

   public LocationQueueContinuation(KonumKuyruguIsi $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.doWork(this);
   }
}
