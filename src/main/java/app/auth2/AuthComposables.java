/*
 * Holds two process-wide composable lambdas, one built from SharedComposableBodies.loginContent
 * and one from SecondaryComposableBodies.registerContent. Each is keyed by a fixed int and created
 * untracked when the class is first loaded.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances.
 */
public abstract class AuthComposables {

    public static final ComposableLambda loginLambda = ComposableLambdaKt.composableLambdaInstance(488116474, false, SharedComposableBodies.loginContent);
    public static final ComposableLambda registerLambda = ComposableLambdaKt.composableLambdaInstance(1386357384, false, SecondaryComposableBodies.registerContent);
}
