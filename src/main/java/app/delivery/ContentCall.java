/*
 * Holds the arguments of one top-bar call and runs it again with the Composer passed to invoke.
 * The constructor used decides whether PhoneScreenKt.topBar or CustomerComponents.customerTopBar
 * is called. Both receive the stored text, modifier, click action, content and flags, in the same
 * argument order.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCall implements Function2 {
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function2 content;
    public final int changed;
    public final int flags;

    /**
     * The text-first parameter order selects variant 1, the customer top bar. For example, new
     * ContentCall("Title", m, click, body, 0, 0) ends in customerTopBar.
     */
    public ContentCall(String text, Modifier modifier, Function0 onClick, Function2 content, int changed, int flags) {
        this.variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The click-first parameter order selects variant 0, which calls PhoneScreenKt.topBar.
     */
    public ContentCall(Function0 onClick, String text, Modifier modifier, Function2 content, int changed, int flags) {
        this.variant = 0;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changed argument passed to invoke is unused. The stored mask, with bit 1 set
                // and passed through updateChangedFlags, goes first, followed by the unchanged
                // flags and then the composer.
                PhoneScreenKt.topBar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags, composer, this.modifier, this.text, this.onClick, this.content);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                CustomerComponents.customerTopBar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags, composer, this.modifier, this.text, this.onClick, this.content);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
