/*
 * Keeps one composable lambda around the preview list content, built once at class load with a
 * fixed key and tracking off.
 */
package app.delivery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoadingLambdaHolder {
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(751303235, false, PreviewContentLambda.LIST_LAMBDA);
}
