/*
 * Re-runs LabeledValue during recomposition with a stored title, subtitle and long value, plus
 * flags that have bit 0 set.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BugunTextRecomposer implements Function2 {

    public final String title;
    public final String subtitle;
    public final long duration;
    public final int changed;

    /**
     * duration comes first here, but LabeledValue takes it third, after title and subtitle.
     */
    public BugunTextRecomposer(long duration, String title, String subtitle, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the stored flags; for example, 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BugunScreenKt.LabeledValue(title, subtitle, duration, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
