package settings.ui;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import lang.Unit;
import functions.ComposableFunction2;
import functions.ValueCallback;

/**
 * Content for a settings row's switch. The caller owns the checked state.
 */
public final class SettingsSwitchContent implements ComposableFunction2 {

    public final boolean checked;
    public final ValueCallback onCheckedChange;

    public SettingsSwitchContent(boolean checked, ValueCallback onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 &&
                composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(666959323, changed, -1,
                        "com.fentazo.sadecekurye.feature.settings.presentation.SettingsToggleItem.<anonymous> (SettingsScreen.kt:122)");
            }
            // The switch never flips on its own. A tap calls onCheckedChange, and the new state
            // shows only once a new checked value is passed back in.
            SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, composer, 0, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
