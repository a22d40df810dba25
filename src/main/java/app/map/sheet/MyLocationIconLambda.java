/*
 * Shared composable body that draws the outlined my-location icon with a fixed Turkish content
 * description. It has no state, so the single INSTANCE serves every use.
 */
package app.map.sheet;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.MyLocationKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MyLocationIconLambda implements Function2 {
    public static final MyLocationIconLambda INSTANCE = new MyLocationIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // If the low two bits of changed equal 2 and the composer is skipping, drawing is skipped;
        // otherwise the icon is drawn.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-255556925, $changed, -1, "com.fentazo.sadecekurye.feature.map.presentation.ComposableSingletons$MapScreenKt.lambda-2.<anonymous> (MapScreen.kt:298)");
            }
            // The text argument is the accessibility content description, so screen readers
            // announce it instead of the image.
            IconKt.Icon_ww6aTOc(MyLocationKt.getMyLocation(Icons.Outlined.INSTANCE), "Konumuma dön", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
