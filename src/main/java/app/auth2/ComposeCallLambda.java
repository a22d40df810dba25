/*
 * Restart body for flowRowSimple: it keeps the list, the selected index, the selection callback
 * and two changed masks, and on invoke calls flowRowSimple again with them. The Composer comes in
 * as the first argument. The int second argument is cast but never read, so the stored masks alone
 * drive the call.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final int firstChanged;
    public final List items;
    public final kotlin.jvm.functions.Function3 onSelect;
    public final int selected;
    public final int secondChanged;

    public ComposeCallLambda(List list, kotlin.jvm.functions.Function3 onSelect, int selected, int firstChanged, int secondChanged) {
        this.items = list;
        this.selected = selected;
        this.onSelect = onSelect;
        this.firstChanged = firstChanged;
        this.secondChanged = secondChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 before updateChangedFlags forces the restart to run rather than be
        // skipped; for example a firstChanged of 6 becomes 7. secondChanged is passed through
        // unchanged.
        CourierApplicationScreenKt.flowRowSimple(this.items, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstChanged | 1), this.secondChanged);
        return Unit.INSTANCE;
    }
}
