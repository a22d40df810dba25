/*
 * Draws the globe icon for the language row of the settings screen, tinted with the current
 * theme's primary colour. It is a singleton lambda that skips when allowed and traces under key
 * 72504790.
 */
package settings.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LanguageKt;
import app.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.material3.ColorSchemeColors;

public final class SettingsLanguageIconLambda implements Function2 {

    public static final SettingsLanguageIconLambda instance = new SettingsLanguageIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skipping needs both conditions: the low two bits of changed must equal 2, and
        // getSkipping must be true.
        if ((changed & 3) == 2 &&
                composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(72504790, changed, -1,
                        "com.fentazo.sadecekurye.feature.settings.presentation.ComposableSingletons$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:171)");
            }
            // The colour is read from MaterialTheme inside composition, so a theme change yields a
            // new tint on the next run. The description is null, and the flags are 48 and 4.
            IconKt.Icon_ww6aTOc(LanguageKt.getLanguage(Icons.INSTANCE.getDefault()),
                    null, null, ColorSchemeColors.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
