/*
 * Singleton Compose body that draws the default-filled lock icon with no content description.
 * LoginComposables wraps INSTANCE as loginLambda4, and each call receives the Composer and a
 * changed mask.
 */
package app.auth2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockIconLambda implements Function2 {
    public static final LockIconLambda INSTANCE = new LockIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body skips only when the mask's low two bits are 2 and the composer permits
        // skipping. A mask of 2 skips, and a mask of 3 (3 & 3 = 3) draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same one LoginComposables registers loginLambda4 under.
                ComposerKt.traceEventStart(1800691979, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.ComposableSingletons$LoginScreenKt.lambda-4.<anonymous> (LoginScreen.kt:83)");
            }
            IconKt.Icon_ww6aTOc(LockKt.getLock(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
