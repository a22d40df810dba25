/*
 * Holds nine ComposableLambda singletons for the login screen, built once in the class's static
 * initializer. Each one pairs a fixed int key with a body from ScreenLambdas, DeliveryListingCard
 * or one of the icon singletons. All nine pass false as the second argument of
 * composableLambdaInstance.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginComposables {
    public static final ComposableLambda loginLambda1;
    public static final ComposableLambda loginLambda2;
    public static final ComposableLambda loginLambda3;
    public static final ComposableLambda loginLambda4;
    public static final ComposableLambda loginLambda5;
    public static final ComposableLambda loginLambda6;
    public static final ComposableLambda loginLambda7;
    public static final ComposableLambda loginLambda8;
    public static final ComposableLambda loginLambda9;

    static {
        // These fields are only assigned here, so they are ready as soon as the class is first
        // used and are never reassigned.
        loginLambda1 = ComposableLambdaKt.composableLambdaInstance(-421735210, false, ScreenLambdas.loginLambda1Body);
        // The keys for loginLambda2, 4 and 6 are the same values that EmailIconLambda,
        // LockIconLambda and PhoneIconLambda pass to traceEventStart. Changing one side alone
        // would make the key and the trace disagree.
        loginLambda2 = ComposableLambdaKt.composableLambdaInstance(-905129836, false, EmailIconLambda.INSTANCE);
        loginLambda3 = ComposableLambdaKt.composableLambdaInstance(-1808507699, false, ScreenLambdas.loginLambda3Body);
        loginLambda4 = ComposableLambdaKt.composableLambdaInstance(1800691979, false, LockIconLambda.INSTANCE);
        loginLambda5 = ComposableLambdaKt.composableLambdaInstance(1305432223, false, ScreenLambdas.loginLambda5Body);
        loginLambda6 = ComposableLambdaKt.composableLambdaInstance(1202136029, false, PhoneIconLambda.INSTANCE);
        loginLambda7 = ComposableLambdaKt.composableLambdaInstance(1827752771, false, ScreenLambdas.loginLambda7Body);
        // The last two bodies come from DeliveryListingCard rather than ScreenLambdas.
        loginLambda8 = ComposableLambdaKt.composableLambdaInstance(-760057242, false, DeliveryListingCard.loginLambda8Body);
        loginLambda9 = ComposableLambdaKt.composableLambdaInstance(1960133397, false, DeliveryListingCard.loginLambda9Body);
    }
}
