/*
 * Restart body for a single-string composable. The switchCase chosen at construction decides
 * whether invoke replays sectionTitle or StatusBadge with the stored text and a forced changed
 * mask. The int second argument of invoke is ignored.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.activejob.ui.ActiveJobScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposable implements Function2 {
    public final int changedBits;
    public final int switchCase;
    public final String text;

    public StringComposable(String text, int changedBits, int switchCase) {
        this.switchCase = switchCase;
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags;
        // Only 0 selects sectionTitle. Any other value, such as 1 or -1, selects StatusBadge.
        switch (this.switchCase) {
            case 0:
                // Bit 1 is forced on before updateChangedFlags in both branches; for example 2
                // becomes 3.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CourierApplicationScreenKt.sectionTitle(this.text, composer, changedFlags);
                break;
            default:
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ActiveJobScreenKt.StatusBadge(this.text, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
