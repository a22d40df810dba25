/*
 * Renders the text of a status badge in bold, in the colour given to the constructor, using the
 * theme's labelMedium style with padding of 12 horizontally and 6 vertically. It is only the
 * badge's content and emits that single text unless the composer is skipping.
 */
package app.activejob.ui;

import app.compose.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StatusBadgeContent implements Function2 {
    /**
     * Packed colour value passed straight to Text as its colour, with no check here.
     */
    public final long color;
    public final String text;

    public StatusBadgeContent(String str, long j) {
        this.text = str;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $dirty = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        if (($changed & 3) != 2 || !$dirty.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1172481495, $changed, -1, "com.example.courier.active.StatusBadge.<anonymous> (ActiveJobScreen.kt:391)");
            }
            Modifier modifierPadding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 12, (float) 6);
            long j = this.color;
            // Typography is read from the current MaterialTheme, so the badge follows whatever
            // theme surrounds it.
            TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography($dirty, MaterialTheme.$stable).getLabelMedium();
            FontWeight bold = FontWeight.Companion.getBold();
            // Colour and bold weight are set explicitly alongside the labelMedium style; the
            // remaining arguments are left for the default mask to fill.
            TextKt.Text__4IGK_g(this.text, modifierPadding_VpY3zN4, j, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, $dirty, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $dirty.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
