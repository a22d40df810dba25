package app.work;

/**
 * Argument checks for collection sizes.
 */
public final class ArgChecks {
   private ArgChecks() {
   }

   /** Returns [value]; a negative one is refused with IllegalArgumentException naming [name]. */
   public static int checkNonNegative(int value, String name) {
      if (value < 0) {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
      return value;
   }
}
