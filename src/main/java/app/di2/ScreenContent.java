/*
 * Restart lambda that re-invokes one of two screens with the arguments it saved. Variant 0 calls
 * PrimaryScreen and variant 1 calls SecondaryScreen, each with the same modifier, content,
 * onAction and changed flags. The second argument of invoke is not read.
 */
package app.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final Function1 onAction;
    public final Modifier modifier;
    public final Function0 content;
    public final int $changed;

    /**
     * Taking onAction, modifier, content in that order selects variant 0.
     */
    public ScreenContent(Function1 onAction, Modifier modifier, Function0 content, int changed) {
        this.variant = 0;
        this.onAction = onAction;
        this.modifier = modifier;
        this.content = content;
        this.$changed = changed;
    }

    /**
     * Taking onAction, content, modifier in that order selects variant 1; the swapped order is the
     * only thing that tells the two constructors apart.
     */
    public ScreenContent(Function1 onAction, Function0 content, Modifier modifier, int changed) {
        this.variant = 1;
        this.onAction = onAction;
        this.content = content;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer $composer = (Composer) p0;
        switch (variant) {
            case 0:
                // Both branches set the lowest bit of the saved flags and pass them through
                // updateChangedFlags before re-calling the screen, so both screens receive the
                // flags in the same form.
                Screens.PrimaryScreen(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), $composer, this.modifier, this.content, this.onAction);
                break;
            default:
                Screens.SecondaryScreen(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), $composer, this.modifier, this.content, this.onAction);
                break;
        }
        return Unit.INSTANCE;
    }
}
