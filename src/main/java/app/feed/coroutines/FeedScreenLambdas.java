/*
 * Builds four composable lambdas for the feed screen, each created once when the class loads, with
 * tracking off. Screen code can pass them around as slots.
 */
package app.feed.coroutines;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FeedScreenLambdas {
    public static final ComposableLambda feedScreenLambda = ComposableLambdaKt.composableLambdaInstance(-243274983, false, ClickHandlers.feedScreenContent);
    /**
     * Each key here equals the trace key inside the wrapped content class. For example,
     * -2133393145 appears both here and in BackIconContent.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-2133393145, false, BackIconContent.INSTANCE);
    public static final ComposableLambda shareIconLambda = ComposableLambdaKt.composableLambdaInstance(-1754802846, false, ShareIconContent.INSTANCE);
    public static final ComposableLambda loadingItemLambda = ComposableLambdaKt.composableLambdaInstance(-252716063, false, LoadingItemContent.INSTANCE);
}
