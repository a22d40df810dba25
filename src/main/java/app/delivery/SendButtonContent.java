package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for PhoneScreenKt.mainButton: it keeps the text, click action, modifier, enabled
 * and outlined arguments, and calls the button again with them when the composer re-runs the
 * scope.
 */
public final class SendButtonContent implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ String $text;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onClick;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ boolean $outlined;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;

    public SendButtonContent(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, boolean outlined, int changed, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$outlined = outlined;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored $$changed is OR'd with 1 and passed through updateChangedFlags, while
        // $$default is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PhoneScreenKt.mainButton(this.$text, this.$onClick, this.$modifier, this.$enabled, this.$outlined, composer, updateChangedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
