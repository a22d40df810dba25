package app.di2;

// Maps OnboardingRole ordinals to the case labels of a switch.
public abstract class EnumSwitchMap {
   public static final int[] $SwitchMap$p5$OnboardingRole;

   static {
      // Sized from values(), so ordinals with no entry stay 0, which matches no case label. Here
      // ordinal 1 maps to label 1 and ordinal 0 to label 2.
      int[] caseLabels = new int[OnboardingRole.values().length];
      // The NoSuchFieldError guard lets the table build even if a constant is missing at run time;
      // that entry stays 0.
      try {
         caseLabels[OnboardingRole.Courier.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         caseLabels[OnboardingRole.Customer.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$p5$OnboardingRole = caseLabels;
   }
}
