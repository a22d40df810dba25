/*
 * Holds one shared composable lambda for the gift-card icon, created once with key 155983485 and
 * tracked set to false.
 */
package app.di2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda giftCardIcon = ComposableLambdaKt.composableLambdaInstance(155983485, false, GiftCardIconLambda.INSTANCE);
}
