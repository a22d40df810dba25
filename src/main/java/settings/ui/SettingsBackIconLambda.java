/*
 * Draws the back arrow for the settings top bar as a stateless singleton lambda. It skips when
 * allowed; otherwise it emits an auto-mirrored outlined arrow icon with a fixed description,
 * wrapped in optional trace events.
 */
package settings.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.ArrowBackKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBackIconLambda implements Function2 {

    public static final SettingsBackIconLambda instance = new SettingsBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the group only when the low two bits of changed are 2 and the composer can skip.
        // For example, 6 skips, but 7 composes.
        if ((changed & 3) == 2 &&
                composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473343950, changed, -1,
                        "com.fentazo.sadecekurye.feature.settings.presentation.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:37)");
            }
            // Passes the string literal as the icon's content description. The modifier is null
            // and the tint is 0L, followed by the fixed flag values 48 and 12.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Outlined.INSTANCE),
                    "Geri", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
