/*
 * Draws the default close icon as a composable block, and skips the work when Compose reports no
 * changed inputs. PostScreenComposables wraps it under the same key that it passes to trace start.
 */
package app.social.createpost;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {

    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    public CloseIconLambda() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // (flags & 3) == 2 with a skipping composer reuses the previous output. Any other pattern
        // draws the icon; for example, flags 3, where bit 0 requests a recompose, redraws it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-687578753, intValue, -1, "com.fentazo.sadecekurye.feature.social.presentation.ComposableSingletons$CreatePostScreenKt.lambda-2.<anonymous> (CreatePostScreen.kt:35)");
            }
            // The defaults mask 12 sets bits 2 and 3, so the modifier and tint take their default
            // values.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Kapat", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
