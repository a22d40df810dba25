/*
 * Holds one shared composable lambda, with key 1165432068 and tracking off, that wraps
 * StatesPreviewLambda.instance.
 */
package app.ui.components;

public abstract class SkStatesPreviews {
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1165432068, false, StatesPreviewLambda.instance);
}
