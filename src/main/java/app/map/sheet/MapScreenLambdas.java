/*
 * Holds three shared composable lambdas, each built once when the class loads with a fixed key, a
 * tracking flag of false and a body object. The keys of lambda2 and lambda3 match the trace keys
 * used inside MyLocationIconLambda and WarningIconLambda.
 */
package app.map.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MapScreenLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(932335551, false, MapProgressSingletons.lambda1);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-255556925, false, MyLocationIconLambda.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(716401877, false, WarningIconLambda.INSTANCE);
}
