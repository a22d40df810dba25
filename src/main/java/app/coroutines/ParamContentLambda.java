/*
 * Re-invokes one of two themed cards that show a text: the reason card on the application status
 * screen or the interruption card on the tracking screen. It uses the text, theme and changed
 * flags captured at construction.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.delivery.TrackingScreenKt;
import app.theme.Theme;

import kotlin.Unit;

public final class ParamContentLambda implements kotlin.jvm.functions.Function2 {
    // 0 draws the reason card, anything else the interruption card.
    public final int kind;
    public final String text;
    public final Theme theme;
    /**
     * Flags from the original call; invoke ORs in bit 1 before updateChangedFlags, so a stored 4
     * goes in as 5.
     */
    public final int changed;

    public ParamContentLambda(String str, Theme theme, int changed, int kind) {
        this.kind = kind;
        this.text = str;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composable, Object index) {
        int kind = this.kind;
        Composer composer = (Composer) composable;
        ((Integer) index).intValue();
        switch (kind) {
            case 0:
                ApplicationStatusScreenKt.ReasonCard(this.text, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                TrackingScreenKt.interruptionCard(this.text, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
