/*
 * Holds two shared composable lambdas, created once at class load from SingletonLambdaBody bodies.
 * Each has its own fixed key and a tracking flag of false.
 */
package app.map.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingletonLambdas {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(929860715, false, SingletonLambdaBody.LAMBDA_1);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1032337708, false, SingletonLambdaBody.LAMBDA_2);

}
