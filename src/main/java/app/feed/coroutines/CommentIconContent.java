/*
 * Draws the comment icon, an outlined chat bubble, as a stateless composable slot. Its shared
 * instance is wrapped by PostCardLambdas.commentIconLambda under the same key that this code
 * passes to tracing.
 */
package app.feed.coroutines;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChatBubbleOutlineKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentIconContent implements Function2 {
    public static final CommentIconContent INSTANCE = new CommentIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Skips the whole group only when the low two bits of the mask equal 2 and the composer
        // reports it may skip. Otherwise the icon is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-681345569, intValue, -1, "com.fentazo.sadecekurye.feature.feed.presentation.ComposableSingletons$PostCardKt.lambda-1.<anonymous> (PostCard.kt:142)");
            }
            // Default mask 12 leaves the modifier and tint at their defaults, so the icon takes
            // the surrounding content color and not the 0L passed.
            IconKt.Icon_ww6aTOc(ChatBubbleOutlineKt.getChatBubbleOutline(Icons.INSTANCE.getDefault()), "Yorum", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
