/*
 * Singleton Compose body that draws the auto-mirrored back-arrow icon with the content description
 * "Geri". RegisterComposables wraps INSTANCE as registerLambda2, and each invocation receives the
 * Composer and an int changed mask.
 */
package app.auth2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackArrowIconLambda implements Function2 {
    public static final BackArrowIconLambda INSTANCE = new BackArrowIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping needs both conditions: the low two bits of the mask equal 2 and the composer
        // allows skipping. A mask of 2 jumps to the group end, while a mask of 3 (3 & 3 = 3) or 0
        // always draws the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key here is the same key that RegisterComposables uses for
                // registerLambda2.
                ComposerKt.traceEventStart(-270215993, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.ComposableSingletons$RegisterScreenKt.lambda-2.<anonymous> (RegisterScreen.kt:51)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
