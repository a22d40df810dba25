/*
 * Re-runs one section of the daily screen during recomposition. The stored kind maps to TopRow,
 * TargetCard, ThreeMetrics or HeroSection. Each section receives the same DailyState and flags,
 * with bit 0 set before updateChangedFlags.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BugunSectionRecomposer implements Function2 {

    public final DailyState content;
    public final int changed;
    public final int kind;

    /**
     * Callers pass kind last. It must be a value the switch below expects.
     */
    public BugunSectionRecomposer(DailyState content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0, 1 and 2 pick TopRow, TargetCard and ThreeMetrics. Every other value, for
        // example 3 or 7, falls to HeroSection, so an unknown kind still draws a section.
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.TopRow(content, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.TargetCard(content, composer, updateChangedFlags5);
                break;
            case 2:
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.ThreeMetrics(content, composer, updateChangedFlags28);
                break;
            default:
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.HeroSection(content, composer, updateChangedFlags18);
                break;
        }
        return Unit.INSTANCE;
    }
}
