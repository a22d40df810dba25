/*
 * Restart body for filePickerCard. It captures the modifier, four text values, the error flag, the
 * value-change callback and two changed masks, then replays filePickerCard with exactly those
 * values when invoked with a Composer. The incoming int argument is cast but unused.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The fields are final, so each restart replays the arguments from the moment this object was
 * built, even if the caller's values have since changed.
 */
public final class FormFieldComposable implements Function2 {
    public final int changedBits;
    public final int changedBits2;
    public final boolean isError;
    public final String label;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String placeholder;
    public final String supportingText;
    public final String title;

    public FormFieldComposable(Modifier modifier, String title, String label, String placeholder, String supportingText, boolean isError, kotlin.jvm.functions.Function1 onValueChange, int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.title = title;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits has bit 1 forced on before updateChangedFlags (for example 4 becomes 5), so
        // the replay always executes. changedBits2 goes through unchanged.
        CourierApplicationScreenKt.filePickerCard(this.modifier, this.title, this.label, this.placeholder, this.supportingText, this.isError, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
