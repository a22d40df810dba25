/*
 * Restart lambda that re-runs OrderStartScreenKt.AddressRow with the address target, TaslakAdres
 * draft, enabled and readOnly flags and click callback it captured, on the Composer it is handed.
 * The second argument must be an Integer and is otherwise ignored.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fentazo.sadecekurye.musteri.TaslakAdres;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressFieldsLambda implements Function2 {
    public final int changedFlags;
    public final AddressTarget state;
    public final TaslakAdres draft;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;

    public AddressFieldsLambda(AddressTarget state, TaslakAdres draft, boolean enabled, boolean readOnly, Function0 onClick, int changedFlags) {
        this.state = state;
        this.draft = draft;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        Composer composer = (Composer) value;
        ((Integer) obj).intValue();
        // OR-ing in 1 before updateChangedFlags marks the call as forced under Compose's restart
        // convention, so AddressRow runs instead of skipping on inputs it has not compared again.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OrderStartScreenKt.AddressRow(this.state, this.draft, this.enabled, this.readOnly, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
