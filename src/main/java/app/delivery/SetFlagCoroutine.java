/*
 * Implements a coroutine body acting on a Compose MutableState. With which 0 it sets the flag to
 * true. With any other value it only checks the resumed result. Neither branch suspends: invoke
 * builds a copy through create, runs its body directly and returns Unit.
 */
package app.delivery;

import androidx.compose.runtime.MutableState;

public final class SetFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final int which;
   public final MutableState flag;

   /**
    * The arity of 2 matches Function2, whose two arguments are the scope and the continuation.
    */
   public SetFlagCoroutine(int which, MutableState flag, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.which = which;
      this.flag = flag;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      Object coroutine;
      switch (this.which) {
      case 0:
         coroutine = new SetFlagCoroutine(0, this.flag, continuation);
         break;
      default:
         coroutine = new SetFlagCoroutine(1, this.flag, continuation);
      }

      return (kotlin.coroutines.Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int which = this.which;
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation next = (kotlin.coroutines.Continuation) continuation;
      switch (which) {
      case 0: {
         SetFlagCoroutine coroutine = (SetFlagCoroutine) this.create(coroutineScope, next);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         SetFlagCoroutine coroutine = (SetFlagCoroutine) this.create(coroutineScope, next);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int which = this.which;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (which) {
      case 0: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows the exception from a failed result before the flag is written, so a failure
         // leaves the state untouched.
         kotlin.ResultKt.throwOnFailure(result);
         // Writing a MutableState causes composables that read it to be recomposed.
         this.flag.setValue(Boolean.TRUE);
         return unit;
      }
      default: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Only the failure check runs here, and the flag is not touched.
         kotlin.ResultKt.throwOnFailure(result);
         return unit;
      }
      }
   }
}
