/*
 * Shared composable body that draws the filled default warning icon with a fixed Turkish content
 * description. It has no state, so the single INSTANCE is reused everywhere.
 */
package app.map.sheet;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WarningIconLambda implements Function2 {
    public static final WarningIconLambda INSTANCE = new WarningIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // If the low two bits of changed equal 2 and the composer is skipping, drawing is skipped;
        // any other case draws.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(716401877, $changed, -1, "com.fentazo.sadecekurye.feature.map.presentation.ComposableSingletons$MapScreenKt.lambda-3.<anonymous> (MapScreen.kt:315)");
            }
            // The description string is given to accessibility services in place of the image.
            IconKt.Icon_ww6aTOc(WarningKt.getWarning(Icons.INSTANCE.getDefault()), "Acil Durum Bildir", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
