/*
 * Emits the auto-mirrored back-arrow icon as a composable body that captures no state.
 * ComposableSingletons.ArrowBackLambda wraps the single INSTANCE under the key this body also
 * passes to its trace start.
 */
package app.auth2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowBackIconLambda implements Function2 {
    public static final ArrowBackIconLambda INSTANCE = new ArrowBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two change bits equal to 2 while the composer is skipping means no input changed, so
        // the whole group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2043863288, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.ComposableSingletons$KuryeBasvuruScreenKt.lambda-2.<anonymous> (KuryeBasvuruScreen.kt:63)");
            }
            // Passes "Geri" as the icon's content description.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
