/*
 * Wraps getEmergencyLambda1 and getEmergencyLambda2 from WidgetComposableLambda as Compose lambda
 * instances with fixed keys and tracking turned off; both are created once when the class loads.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-2128351734, false, WidgetComposableLambda.INSTANCE.getEmergencyLambda1());
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-989182815, false, WidgetComposableLambda.INSTANCE.getEmergencyLambda2());
}
