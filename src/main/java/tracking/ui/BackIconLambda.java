/*
 * Draws the auto-mirrored filled back-arrow icon with the content description "Geri" as a Compose
 * slot lambda. It is shared through the single INSTANCE that ComposableSingletons wraps as
 * backIconSlot.
 */
package tracking.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2
{
    public static final BackIconLambda INSTANCE;
    
    static {
        INSTANCE = new BackIconLambda();
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // When the low two changed bits equal 2 and the composer reports skipping, nothing is
        // redrawn and the group is skipped to its end.
        if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same one ComposableSingletons passes for backIconSlot.
                ComposerKt.traceEventStart(-1070715962, intValue, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.ComposableSingletons$TrackingScreenKt.lambda-1.<anonymous> (TrackingScreen.kt:69)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
