/*
 * Builds one ComposableLambda per body once, at class load, so callers reuse a single instance
 * instead of creating one on every composition. Each entry pairs a fixed int key with a body taken
 * from SharedComposableBodies, SecondaryComposableBodies or one of the stateless icon lambdas. The
 * false argument creates every entry untracked.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances of the KuryeBasvuru screen.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(211870535, false, SharedComposableBodies.lambda1Content);

    /**
     * Key -2043863288 is the same value ArrowBackIconLambda passes to its trace start.
     */
    public static final ComposableLambda ArrowBackLambda = ComposableLambdaKt.composableLambdaInstance(-2043863288, false, ArrowBackIconLambda.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1756108047, false, SecondaryComposableBodies.lambda3Content);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(971822202, false, SecondaryComposableBodies.lambda4Content);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1706014292, false, SharedComposableBodies.lambda5Content);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1057786835, false, SharedComposableBodies.lambda6Content);

    /**
     * Wraps ArrowDropDownIconLambda2, whose trace key 238668079 matches this one.
     */
    public static final ComposableLambda DropDownIconLambda = ComposableLambdaKt.composableLambdaInstance(238668079, false, ArrowDropDownIconLambda2.INSTANCE);

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1276641595, false, SharedComposableBodies.lambda8Content);

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-879485828, false, SharedComposableBodies.lambda9Content);

    /**
     * Wraps ArrowDropDownIconLambda rather than the ...2 class. Keys pair by value, with
     * -896773378 on both sides.
     */
    public static final ComposableLambda DropDownIconLambda2 = ComposableLambdaKt.composableLambdaInstance(-896773378, false, ArrowDropDownIconLambda.INSTANCE);

    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(2086998966, false, SharedComposableBodies.lambda11Content);

    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-14025018, false, SecondaryComposableBodies.lambda12Content);
}
