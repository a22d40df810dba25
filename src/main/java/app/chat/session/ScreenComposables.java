/*
 * Holds four composable lambda instances that are built once at class load. Each has a fixed
 * integer key that Compose uses to find its group again across recompositions, so the keys must
 * stay unique and unchanged. The false argument marks each instance as not tracked.
 */
package app.chat.session;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2042907914, false, ChatScreenLambdas.LAMBDA_1);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-38383657, false, ChatScreenLambda2.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(743329416, false, ChatScreenLambdas.LAMBDA_3);

    /**
     * This key matches the one SendIconLambda passes to its trace start call.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1000953937, false, SendIconLambda.INSTANCE);

    /** The top bar's title and back button content under the names the top bar slots read. */
    public static final ComposableLambda title = lambda1;

    public static final ComposableLambda navigationIconContent = lambda2;
}
