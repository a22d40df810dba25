package app.delivery;

import androidx.compose.runtime.MutableState;

/**
 * which 0 sets the flag to true when run. Any other value only runs the body.
 */
public final class SetFlagCoroutine extends j8.i_2 implements s8.e_2 {

   public final int which;
   public final MutableState flag;

   public SetFlagCoroutine(int which, MutableState flag, h8.c_2 continuation) {
      super(2, continuation);
      this.which = which;
      this.flag = flag;
   }

   @Override
   public final h8.c_2 create(Object value, h8.c_2 continuation) {
      Object coroutine;
      switch (this.which) {
      case 0:
         // Any which other than 0 is rebuilt as 1.
         coroutine = new SetFlagCoroutine(0, this.flag, continuation);
         break;
      default:
         coroutine = new SetFlagCoroutine(1, this.flag, continuation);
      }

      return (h8.c_2) coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int which = this.which;
      e9.b0_2 coroutineScope = (e9.b0_2) scope;
      h8.c_2 next = (h8.c_2) continuation;
      switch (which) {
      case 0: {
         SetFlagCoroutine coroutine = (SetFlagCoroutine) this.create(coroutineScope, next);
         d8.c0_2 unit = d8.c0_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         SetFlagCoroutine coroutine = (SetFlagCoroutine) this.create(coroutineScope, next);
         d8.c0_2 unit = d8.c0_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int which = this.which;
      d8.c0_2 unit = d8.c0_2.a;
      switch (which) {
      case 0: {
         i8.a_2 suspended = i8.a_2.COROUTINE_SUSPENDED;
         a.a_2.B(result);
         // Writing the MutableState makes composables that read it recompose.
         this.flag.setValue(Boolean.TRUE);
         return unit;
      }
      default: {
         i8.a_2 suspended = i8.a_2.COROUTINE_SUSPENDED;
         a.a_2.B(result);
         return unit;
      }
      }
   }
}
