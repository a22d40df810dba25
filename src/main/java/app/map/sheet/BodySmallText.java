/*
 * Composable body that shows the string given at construction as one Material body-small text with
 * padding of 16 and 10. The text style is read from the current theme through the composer each
 * time the body runs, and the call always returns Unit.
 */
package app.map.sheet;

import app.compose.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BodySmallText implements Function2 {
    public final String text;

    public BodySmallText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // This is the Compose skip check. When the low two bits of changed equal 2 and the
        // composer reports skipping, the earlier output is kept through skipToGroupEnd. For
        // example, changed 2 while skipping is skipped, while changed 0 or 3 always draws.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1199231279, $changed, -1, "com.fentazo.sadecekurye.feature.map.presentation.MapScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapScreen.kt:236)");
            }
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 16, (float) 10);
            // The style is looked up through the composer rather than cached, so it follows
            // whatever theme encloses this call.
            TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodySmall();
            TextKt.Text__4IGK_g(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, $composer, 48, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
