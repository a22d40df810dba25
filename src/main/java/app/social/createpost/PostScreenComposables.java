/*
 * Creates five composable lambda instances once at class load. Each has a fixed key that Compose
 * uses to find its group again, so the keys must stay unique and unchanged. The false argument
 * marks each instance as not tracked.
 */
package app.social.createpost;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PostScreenComposables {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-433131522, false, CreatePostLambdas.LAMBDA_1);

    /**
     * Its key matches the one CloseIconLambda passes to its trace start call.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-687578753, false, CloseIconLambda.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(424442878, false, CreatePostLambdas.LAMBDA_3);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-405870362, false, CreatePostLambdas.LAMBDA_4);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(140522279, false, CreatePostLambdas.LAMBDA_5);
}
