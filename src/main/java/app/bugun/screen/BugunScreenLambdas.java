/*
 * Wraps the skeleton lambda as a ComposableLambda under key 792095850, the same key its trace
 * event uses.
 */
package app.bugun.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BugunScreenLambdas {
    public static final ComposableLambda bugunScreenLambda = ComposableLambdaKt.composableLambdaInstance(792095850, false, BugunScreenLambda.instance);
}
