/*
 * Draws the auto-mirrored send icon as a composable block, and skips the work when Compose reports
 * that nothing changed.
 */
package app.chat.session;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendIconLambda implements Function2 {

    public static final SendIconLambda INSTANCE = new SendIconLambda();

    public SendIconLambda() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // (flags & 3) == 2 means the caller saw no changed inputs, and a skipping composer then
        // reuses the whole group. For example, flags 6 gives 6 & 3 = 2 and skips, while flags 7
        // gives 3 and redraws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end sit under the same check, so a trace section is opened
            // only while one is recording.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1000953937, intValue, -1, "com.fentazo.sadecekurye.chat.ComposableSingletons$ChatScreenKt.lambda-4.<anonymous> (ChatScreen.kt:146)");
            }
            // The defaults mask 12 sets bits 2 and 3, so the modifier and tint take their default
            // values and the null and 0L passed for them are not used.
            IconKt.Icon_ww6aTOc(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), "G\u00f6nder", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
