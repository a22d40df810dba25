/*
 * Wraps getWalletLambda1 and getWalletLambda2 from WidgetComposableLambda as Compose lambda
 * instances with fixed keys and tracking turned off; both are created once when the class loads.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToggleComposables {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-780275152, false, WidgetComposableLambda.INSTANCE.getWalletLambda1());
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1137523193, false, WidgetComposableLambda.INSTANCE.getWalletLambda2());
}
