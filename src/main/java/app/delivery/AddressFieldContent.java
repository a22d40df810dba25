/*
 * Holds the arguments of one PhoneScreenKt.textButton call and repeats that call whenever Compose
 * invokes it with a Composer. The button is redrawn with the same text, click handler, modifier,
 * enabled state and colour. The saved changed mask is passed on with its lowest bit set, and the
 * default mask is passed through as is.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AddressFieldContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final long $textColor;
    public final String $text;
    public final Function0 $onClick;
    public final boolean $enabled;

    public AddressFieldContent(String text, Function0 onClick, Modifier modifier, boolean enabled, long textColor, int changedFlags, int defaultFlags) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$textColor = textColor;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        Composer updatedComposer = (Composer) composer;
        ((Integer) updateChanged).intValue();
        // The Integer given to invoke is only cast and then dropped; the mask sent on is rebuilt
        // from the saved flags, so a saved 0 becomes 1.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PhoneScreenKt.textButton(this.$text, this.$onClick, this.$modifier, this.$enabled, this.$textColor, updatedComposer, newChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
