/*
 * Draws the loading skeleton of the daily screen as a shared, stateless composable lambda. It
 * skips work when recomposition allows and otherwise calls TodaySkeleton.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BugunScreenLambda implements Function2 {

    public static final BugunScreenLambda instance = new BugunScreenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the two low bits of changed equal 2 and the composer allows skipping.
        // With changed 2 it can skip; with 3 or 0 it composes.
        if ((changed & 3) == 2 &&
                composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(792095850, changed, -1,
                        "com.fentazo.sadecekurye.bugun.ComposableSingletons$BugunScreenKt.lambda-1.<anonymous> (BugunScreen.kt:167)");
            }
            // TodaySkeleton is always called with flags 0, whatever changed holds.
            BugunScreenKt.TodaySkeleton(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
