/*
 * Singleton Compose body that draws the default-filled email icon with no content description.
 * LoginComposables wraps INSTANCE as loginLambda2, and the composer supplies the Composer and a
 * changed mask on each call.
 */
package app.auth2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EmailKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailIconLambda implements Function2 {
    public static final EmailIconLambda INSTANCE = new EmailIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the mask's low two bits are 2 and the composer can skip.
        // For example a mask of 2 skips, whereas 3 or 0 draws the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key registered for loginLambda2 in LoginComposables.
                ComposerKt.traceEventStart(-905129836, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:68)");
            }
            IconKt.Icon_ww6aTOc(EmailKt.getEmail(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
