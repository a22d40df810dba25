/*
 * Supplies the icon or the label for one RoleState entry as a composable body that takes a
 * Composer and an int of change flags. The kind fixed at construction decides which of the two is
 * drawn, and both branches return Unit.
 */
package app.di2;

import app.compose.material3.IconKt;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextLambda implements Function2 {
    public final RoleState item;
    public final int kind;

    /**
     * Both fields are set once, so a given instance always draws the same entry the same way. Kind
     * 0 gives the icon and any other value gives the label.
     */
    public IconTextLambda(RoleState item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    // kind 0: item icon, otherwise: item label
    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int currentValue = ((Number) obj2).intValue();
                // Low two bits equal to 2 mean the caller reports nothing changed, so a skipping
                // composer keeps the previous output instead of redrawing.
                if ((currentValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-124755345, currentValue, -1, "com.fentazo.sadecekurye.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:134)");
                    }
                    // The content description is null, so the icon itself announces no text.
                    IconKt.Icon_ww6aTOc(this.item.icon, null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int currentValue2 = ((Number) obj2).intValue();
                if ((currentValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1138213810, currentValue2, -1, "com.fentazo.sadecekurye.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:135)");
                    }
                    // Only the label string is passed; every other Text parameter keeps its
                    // default, which the final mask argument selects.
                    TextKt.Text__4IGK_g(this.item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
