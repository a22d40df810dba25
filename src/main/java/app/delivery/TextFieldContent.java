/*
 * Holds the nine arguments of one PhoneScreenKt.textField call and repeats that call whenever
 * Compose invokes it with a Composer. The field is redrawn with the same value, change handler,
 * modifier, placeholder, keyboard options, visual transformation, enabled and read-only flags, and
 * minimum height.
 */
package app.delivery;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextFieldContent implements Function2 {
    public final int $$changed;
    /**
     * Default mask, passed as is as the last argument, after the changed mask.
     */
    public final int $$default;
    /**
     * A boxed Dp object rather than a raw float, passed through as given.
     */
    public final Dp $minHeight;
    public final Modifier $modifier;
    public final String $placeholder;
    public final KeyboardOptions $keyboardOptions;
    public final VisualTransformation $visualTransformation;
    public final String $value;
    public final Function1 $onValueChange;
    public final boolean $enabled;
    public final boolean $readOnly;

    public TextFieldContent(String value, Function1 onValueChange, Modifier modifier, String placeholder, KeyboardOptions keyboardOptions, VisualTransformation visualTransformation, boolean enabled, boolean readOnly, Dp minHeight, int changedFlags, int defaultFlags) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$placeholder = placeholder;
        this.$keyboardOptions = keyboardOptions;
        this.$visualTransformation = visualTransformation;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$minHeight = minHeight;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        Composer updatedComposer = (Composer) composer;
        ((Integer) updateChanged).intValue();
        // The saved changed mask goes on with bit 0 set, so 0 becomes 1; the Integer handed to
        // invoke is only cast and then dropped.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PhoneScreenKt.textField(this.$value, this.$onValueChange, this.$modifier, this.$placeholder, this.$keyboardOptions, this.$visualTransformation, this.$enabled, this.$readOnly, this.$minHeight, updatedComposer, newChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
