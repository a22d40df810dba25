/*
 * Keeps one composable lambda around the preview screen content, built once at class load with a
 * fixed key and tracking off.
 */
package app.delivery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1037588011, false, PreviewContentLambda.SCREEN_LAMBDA);
}
