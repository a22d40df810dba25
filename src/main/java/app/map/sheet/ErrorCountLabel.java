/*
 * Composable body for a small label that shows a warning sign followed by the number of wazePins
 * in the MapState held by the State passed in. It draws the count in medium weight, using the
 * label-medium style and the theme's onErrorContainer colour with padding of 12 and 6. Because the
 * state is read inside the body, the label follows the current pin count rather than a count fixed
 * when it was built.
 */
package app.map.sheet;

import app.compose.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import app.compose.material3.ColorSchemeColors;

public final class ErrorCountLabel implements Function2 {
    public final State warnings;

    public ErrorCountLabel(State warnings) {
        this.warnings = warnings;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, drawing is
        // skipped. Any other combination draws the label.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1722847657, $changed, -1, "com.fentazo.sadecekurye.feature.map.presentation.MapScreen.<anonymous>.<anonymous>.<anonymous> (MapScreen.kt:331)");
            }
            // For example, three pins give "⚠️ 3", and an empty list gives "⚠️ 0". The cast
            // assumes the State holds a MapState.
            String str = "⚠️ " + ((MapState) this.warnings.getValue()).wazePins.size();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 12, (float) 6);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelMedium = theme.getTypography($composer, stable).getLabelMedium();
            FontWeight medium = FontWeight.Companion.getMedium();
            // The colour comes from the theme's colour scheme, so it changes with light and dark
            // schemes like the style does.
            TextKt.Text__4IGK_g(str, modifier, ColorSchemeColors.getOnErrorContainer_0d7_KjU(theme.getColorScheme($composer, stable)), 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, $composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
