/*
 * Composable content that draws the outlined add-a-photo icon, sized to Dimens2.iconSize and
 * tinted with the captured theme's iconTint. The host calls it with a Composer and an integer of
 * changed flags.
 */
package app.delivery;

import app.compose.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AddAPhotoKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme.Dimens2;
import app.theme.Theme;

public final class AddPhotoIconContent implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Theme $theme;

    public AddPhotoIconContent(Theme theme) {
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the earlier
        // output is kept and the icon is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1646194839, intValue, -1,
                        "com.fentazo.sadecekurye.musteri.A3PaketScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (A3PaketScreen.kt:167)");
            }
            IconKt.Icon_ww6aTOc(AddAPhotoKt.getAddAPhoto(Icons.Outlined.INSTANCE), null,
                    SizeKt.size_3ABfNKs(Modifier.Companion, Dimens2.iconSize),
                    this.$theme.colors.iconTint, composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned from both branches, because Function2 has to produce an Object.
        return kotlin.Unit.INSTANCE;
    }
}
