/*
 * Wraps getActiveJobLambda1 and getActiveJobLambda2 from WidgetComposableLambda as Compose lambda
 * instances with fixed keys and tracking turned off; both are created once when the class loads.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SourceRowComposables {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(633917846, false, WidgetComposableLambda.INSTANCE.getActiveJobLambda1());
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1773086765, false, WidgetComposableLambda.INSTANCE.getActiveJobLambda2());
}
