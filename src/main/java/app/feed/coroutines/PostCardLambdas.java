/*
 * Holds the comment-icon composable lambda with key -681345569. It wraps the shared
 * CommentIconContent instance and is built once at class load.
 */
package app.feed.coroutines;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PostCardLambdas {
    public static final ComposableLambda commentIconLambda = ComposableLambdaKt.composableLambdaInstance(-681345569, false, CommentIconContent.INSTANCE);
}
