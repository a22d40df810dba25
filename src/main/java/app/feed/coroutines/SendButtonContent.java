/*
 * Renders the inner content of the comment send button. It picks either a progress spinner or a
 * send icon from the posting flag in the FeedState it was given. Only that flag is read from the
 * state, and there are no other inputs.
 */
package app.feed.coroutines;

import app.compose.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import app.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.material3.ColorSchemeColors;

/**
 * Send button content: shows a spinner while feedState.isPostingComment is true, otherwise the
 * send icon. The flag is read again on each recomposition.
 */
public final class SendButtonContent implements Function2 {
    /**
     * Read on every pass that is not skipped. It must be non-null, since isPostingComment is
     * called on it without a check.
     */
    public final FeedState feedState;

    public SendButtonContent(FeedState feedState) {
        this.feedState = feedState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-160857552, intValue, -1, "com.fentazo.sadecekurye.feature.feed.presentation.CommentsSheetContent.<anonymous>.<anonymous>.<anonymous> (CommentsSheet.kt:94)");
            }
            // Show a progress indicator in place of the send icon while a comment is being sent
            if (this.feedState.isPostingComment()) {
                // Distinct group keys for the two branches let the composer replace the spinner
                // with the icon, or the reverse, when the flag changes.
                composer.startReplaceGroup(831409761);
                // The spinner is 20 dp square with a 2 dp stroke in the on-primary color. Default
                // mask 24 sets the bits for the fourth and fifth parameters, so the track color
                // and stroke cap fall back to their defaults and the 0L and 0 passed are ignored.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, (float) 20), ColorSchemeColors.getOnPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), (float) 2, 0L, 0, composer, 390, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(831666007);
                // Default mask 12 leaves the modifier and tint at their defaults, so the send
                // arrow takes the surrounding content color.
                IconKt.Icon_ww6aTOc(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), "G\u00f6nder", null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
