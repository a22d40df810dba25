/*
 * Draws a plus (Add) icon as a stateless composable slot. Its shared instance is wrapped by
 * FeedScreenLambdas.shareIconLambda under the same key that this code passes to tracing.
 */
package app.feed.coroutines;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIconContent implements Function2 {
    public static final ShareIconContent INSTANCE = new ShareIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Skips the whole group when the low two bits of the mask equal 2 and the composer may
        // skip, so the earlier icon is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1754802846, intValue, -1, "com.fentazo.sadecekurye.feature.feed.presentation.ComposableSingletons$FeedScreenKt.lambda-3.<anonymous> (FeedScreen.kt:76)");
            }
            // Default mask 12 leaves the modifier and tint at their defaults, so the null and 0L
            // here have no effect.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Payla\u015f", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
