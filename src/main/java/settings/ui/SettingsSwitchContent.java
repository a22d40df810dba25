/*
 * Supplies a Switch as the trailing content of a settings toggle row. It holds the checked state
 * and the change callback. When invoked, it skips if allowed and otherwise draws the switch with
 * them.
 */
package settings.ui;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SettingsSwitchContent implements Function2 {

    /**
     * Both fields are final, so showing a different state needs a new instance built with the new
     * value.
     */
    public final boolean checked;
    public final Function1 onCheckedChange;

    public SettingsSwitchContent(boolean checked, Function1 onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // With changed 2 and a skipping composer, the switch is not redrawn; any other low-bit
        // value, such as 0 or 3, draws it.
        if ((changed & 3) == 2 &&
                composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(666959323, changed, -1,
                        "com.fentazo.sadecekurye.feature.settings.presentation.SettingsToggleItem.<anonymous> (SettingsScreen.kt:122)");
            }
            // The callback is passed straight to Switch, so toggling reports to the caller. This
            // instance's checked value stays as it was built.
            SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, composer, 0, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
