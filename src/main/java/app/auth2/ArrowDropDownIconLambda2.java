/*
 * Emits the filled drop-down arrow icon as a stateless composable body, the same call as
 * ArrowDropDownIconLambda. ComposableSingletons.DropDownIconLambda wraps the single INSTANCE under
 * this body's trace key, 238668079.
 */
package app.auth2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowDropDownIconLambda2 implements Function2 {
    public static final ArrowDropDownIconLambda2 INSTANCE = new ArrowDropDownIconLambda2();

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
                ComposerKt.traceEventStart(238668079, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.ComposableSingletons$KuryeBasvuruScreenKt.lambda-7.<anonymous> (KuryeBasvuruScreen.kt:279)");
            }
            // Only the trace key and the holding singleton differ from ArrowDropDownIconLambda.
            IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
