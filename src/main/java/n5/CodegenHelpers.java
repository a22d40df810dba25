package n5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sequences that the navigation destinations repeat, kept in one
 * place under the name their callers use.
 */
public final class CodegenHelpers {
   private CodegenHelpers() {
   }

   // Checks the two parameters of a composable destination and tells whether tracing is on.
   public static boolean checkArgsAndIsTracing(Object scope, String scopeName, Object entry, String entryName) {
      Intrinsics.checkNotNullParameter(scope, scopeName);
      Intrinsics.checkNotNullParameter(entry, entryName);
      return ComposerKt.isTraceInProgress();
   }

   // Closes the current replace group, opens the one for key and reports whether value is a
   // different instance than the one remembered there.
   public static boolean switchGroupAndCheck(Composer composer, int key, Object value) {
      composer.endReplaceGroup();
      composer.startReplaceGroup(key);
      return composer.changedInstance(value);
   }
}
