/*
 * Composable icon body that picks the Visibility icon for a true flag and VisibilityOff for a
 * false one. It matches VisibilityToggleLambda apart from its trace key, and ScreenContentLambda
 * kind 2 wraps it as IconButton content.
 */
package app.auth2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityToggleLambda2 implements Function2 {
    // captured visibility flag
    public final MutableState visibleState;

    public VisibilityToggleLambda2(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when no inputs changed and the composer allows it. The state is read only on the
        // branch that emits the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-463426104, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.RegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:198)");
            }
            // The state must hold a non-null Boolean. A null value fails at booleanValue, and any
            // other type fails at the cast.
            IconKt.Icon_ww6aTOc(((Boolean) this.visibleState.getValue()).booleanValue() ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
