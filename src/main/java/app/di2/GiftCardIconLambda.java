/*
 * Composable body that draws the outlined gift-card Material icon with a fixed content
 * description. It skips all work when Compose reports that nothing changed.
 */
package app.di2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CardGiftcardKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftCardIconLambda implements Function2 {
    public static final GiftCardIconLambda INSTANCE = new GiftCardIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The low two bits of changed are 2 when no input changed. For example, if changed is 2
        // and the composer is skipping, the previous output is kept and the icon is not redrawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(155983485, $changed, -1, "com.fentazo.sadecekurye.ComposableSingletons$MainScreenKt.lambda-1.<anonymous> (MainScreen.kt:115)");
            }
            // Trace events are emitted only while a trace is in progress, and the end call is
            // guarded the same way.
            IconKt.Icon_ww6aTOc(CardGiftcardKt.getCardGiftcard(Icons.Outlined.INSTANCE), "Arkadaşını davet et", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
