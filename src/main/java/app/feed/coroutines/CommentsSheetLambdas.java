/*
 * Holds one composable lambda with key -252545481 and tracking off. It wraps
 * ClickHandlers.commentsSheetContent and is built once at class load.
 */
package app.feed.coroutines;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommentsSheetLambdas {
    public static final ComposableLambda commentsSheetLambda = ComposableLambdaKt.composableLambdaInstance(-252545481, false, ClickHandlers.commentsSheetContent);
}
