/*
 * Draws the back-arrow icon as a stateless composable slot with no captured data. Its single
 * shared instance is wrapped by FeedScreenLambdas.backIconLambda under the same key used here for
 * tracing.
 */
package app.feed.coroutines;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.ArrowBackKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    /**
     * Holds no fields, so one shared instance serves every call site.
     */
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // When the low two bits of the changed mask equal 2 and the composer is skipping, nothing
        // new has to be drawn, so the group is skipped and the earlier output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2133393145, intValue, -1, "com.fentazo.sadecekurye.feature.feed.presentation.ComposableSingletons$FeedScreenKt.lambda-2.<anonymous> (FeedScreen.kt:65)");
            }
            // Default mask 12 sets the bits for the third and fourth parameters, so the modifier
            // and tint take their defaults and the null and 0L passed here are ignored.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Outlined.INSTANCE), "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
