/*
 * Re-invokes one of two buttons from the application status screen with the text, click action,
 * theme and changed flags captured at construction. The constructor overload picks the button:
 * passing the click action before the theme builds kind 0 for the main button, and passing the
 * theme first builds kind 1 for the secondary button. In each case the constructor order matches
 * the button's own argument order.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.Theme;

import kotlin.Unit;

public final class RouteContentLambda implements kotlin.jvm.functions.Function2 {
    // 0 draws the main button, anything else the secondary one.
    public final int kind;
    public final String text;
    public final Theme theme;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Flags from the original call; invoke ORs in bit 1, so a stored 0 is passed to
     * updateChangedFlags as 1.
     */
    public final int changed;

    public RouteContentLambda(String str, kotlin.jvm.functions.Function0 clickAction, Theme theme, int changed) {
        this.kind = 0;
        this.text = str;
        this.onClick = clickAction;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composable, Object index) {
        int kind = this.kind;
        Composer composer = (Composer)composable;
        ((Integer)index).intValue();
        switch (kind) {
            case 0: {
                ApplicationStatusScreenKt.MainButton(this.text, this.onClick, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                // The theme and click action swap places relative to the main button call,
                // following SecondaryButton's parameter order.
                ApplicationStatusScreenKt.SecondaryButton(this.text, this.theme, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same fields as the first constructor; only the parameter order and the fixed kind differ, so
     * swapping the two middle arguments at a call site changes which button is drawn.
     */
    public RouteContentLambda(String str, Theme theme, kotlin.jvm.functions.Function0 clickAction, int changed) {
        this.kind = 1;
        this.text = str;
        this.theme = theme;
        this.onClick = clickAction;
        this.changed = changed;
    }
}
