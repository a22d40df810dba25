/*
 * Static forwarders to n5.CodegenHelpers: the three check methods return checkArgsAndIsTracing for
 * a scope and entry with their names, and the three group methods return switchGroupAndCheck for a
 * composer, key and value.
 */
package helpers;

import androidx.compose.runtime.Composer;
import n5.CodegenHelpers;

/** n5.CodegenHelpers under the names the route bodies call its sequences by. */
public final class SpacerHelper {
   /**
    * The private constructor keeps other classes from instantiating this holder of static methods.
    */
   private SpacerHelper() {
   }

   public static boolean checkParams(Object scope, String scopeName, Object entry, String entryName) {
      return CodegenHelpers.checkArgsAndIsTracing(scope, scopeName, entry, entryName);
   }

   /**
    * Returns exactly what checkParams returns, so changing checkParams changes all three check
    * methods.
    */
   public static boolean checkComposableArgs(Object scope, String scopeName, Object entry, String entryName) {
      return checkParams(scope, scopeName, entry, entryName);
   }

   public static boolean checkEntry(Object scope, String scopeName, Object entry, String entryName) {
      return checkParams(scope, scopeName, entry, entryName);
   }

   public static boolean replaceGroupChangedInstance(Composer composer, int key, Object value) {
      return CodegenHelpers.switchGroupAndCheck(composer, key, value);
   }

   /**
    * Returns exactly what replaceGroupChangedInstance returns, so changing that method changes all
    * three group methods.
    */
   public static boolean changedInNewGroup(Composer composer, int key, Object value) {
      return replaceGroupChangedInstance(composer, key, value);
   }

   public static boolean changedInNextGroup(Composer composer, int key, Object value) {
      return replaceGroupChangedInstance(composer, key, value);
   }
}
