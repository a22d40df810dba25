package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sequences that the navigation destinations repeat (as n5.CodegenHelpers), under the names the
 * route bodies call them by.
 */
public final class SpacerHelper {
   private SpacerHelper() {
   }

   // Checks the two parameters of a composable destination and tells whether tracing is on.
   public static boolean checkParams(Object scope, String scopeName, Object entry, String entryName) {
      Intrinsics.checkNotNullParameter(scope, scopeName);
      Intrinsics.checkNotNullParameter(entry, entryName);
      return ComposerKt.isTraceInProgress();
   }

   public static boolean checkComposableArgs(Object scope, String scopeName, Object entry, String entryName) {
      return checkParams(scope, scopeName, entry, entryName);
   }

   public static boolean checkEntry(Object scope, String scopeName, Object entry, String entryName) {
      return checkParams(scope, scopeName, entry, entryName);
   }

   // Closes the current replace group, opens the one for key and reports whether value is a
   // different instance than the one remembered there.
   public static boolean replaceGroupChangedInstance(Composer composer, int key, Object value) {
      composer.endReplaceGroup();
      composer.startReplaceGroup(key);
      return composer.changedInstance(value);
   }

   public static boolean changedInNewGroup(Composer composer, int key, Object value) {
      return replaceGroupChangedInstance(composer, key, value);
   }

   public static boolean changedInNextGroup(Composer composer, int key, Object value) {
      return replaceGroupChangedInstance(composer, key, value);
   }
}
