/*
 * Composable content lambda that draws the outlined My Location icon at Dimens2.iconSize, tinted
 * with the captured theme's iconTint and with no content description.
 */
package app.delivery;

import app.compose.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.MyLocationKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.Dimens2;
import app.theme.Theme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyLocationIconLambda implements Function2 {
    public final Theme theme;

    public MyLocationIconLambda(Theme theme) {
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        Composer composer = (Composer) value;
        int intValue = ((Number) obj).intValue();
        // Low two bits equal to 2 mean nothing this lambda reads has changed; when the composer
        // also allows skipping, the previous output is kept and the body is not run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while Compose tracing is active, and the start and
                // end calls stay paired around the body.
                ComposerKt.traceEventStart(-1826991802, intValue, -1, "com.fentazo.sadecekurye.musteri.A1GonderiBaslatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (A1GonderiBaslatScreen.kt:249)");
            }
            ImageVector myLocation = MyLocationKt.getMyLocation(Icons.Outlined.INSTANCE);
            long tint = this.theme.colors.iconTint;
            Modifier modifierSize_3ABfNKs = SizeKt.size_3ABfNKs(Modifier.Companion, Dimens2.iconSize);
            // The null content description leaves the icon without text for accessibility
            // services.
            IconKt.Icon_ww6aTOc(myLocation, null, modifierSize_3ABfNKs, tint, composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
