/*
 * Restart lambda for CustomerComponents.customerTextField. It keeps every argument of one call,
 * and when the composer re-runs the scope it calls the field again with the same values and flag
 * words.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class FormFieldContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final int minLines;
    public final String leadingIcon;
    public final kotlin.jvm.functions.Function0 isError;
    /**
     * The caller's changed and defaults words are stored so the re-run call sees the same flags.
     */
    public final int $$changed;
    public final int $$default;

    public FormFieldContent(String title, kotlin.jvm.functions.Function1 onSelect, String label, Modifier modifier, boolean enabled, int minLines, String leadingIcon, kotlin.jvm.functions.Function0 isError, int changed, int defaults) {
        this.title = title;
        this.onSelect = onSelect;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.minLines = minLines;
        this.leadingIcon = leadingIcon;
        this.isError = isError;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // $$changed is OR'd with 1 and passed through updateChangedFlags before it reaches the
        // field, while $$default is passed unchanged.
        CustomerComponents.customerTextField(
                this.title,
                this.onSelect,
                this.label,
                this.modifier,
                this.enabled,
                this.minLines,
                this.leadingIcon,
                this.isError,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
