/*
 * Draws the like icon for one post. A liked post gets a filled heart in the theme's error color.
 * Any other post gets an outlined heart in the on-surface color. The post is captured at
 * construction and isLiked is read twice on each pass that is not skipped, so both choices follow
 * the same post state.
 */
package app.feed.coroutines;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import app.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.fentazo.sadecekurye.core.domain.model.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.material3.ColorSchemeColors;

public final class LikeIconContent implements Function2 {
    /**
     * Must be non-null, since isLiked is called on it without a check.
     */
    public final Post post;

    public LikeIconContent(Post post) {
        this.post = post;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ImageVector favoriteBorder;
        long tint;
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(918884712, intValue, -1, "com.fentazo.sadecekurye.feature.feed.presentation.PostCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostCard.kt:127)");
            }
            // The vector is picked outside any group because choosing it makes no composable call.
            if (this.post.isLiked()) {
                favoriteBorder = FavoriteKt.getFavorite(Icons.INSTANCE.getDefault());
            } else {
                favoriteBorder = FavoriteBorderKt.getFavoriteBorder(Icons.INSTANCE.getDefault());
            }
            if (this.post.isLiked()) {
                // Each branch reads the color scheme, which is a composable call, inside its own
                // replace group with a distinct key. This keeps the liked and not-liked paths in
                // separate groups when the flag flips.
                composer.startReplaceGroup(-1720085850);
                tint = ColorSchemeColors.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            } else {
                composer.startReplaceGroup(-1720084662);
                tint = ColorSchemeColors.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            }
            // A single end call closes whichever group was opened above, so it has to stay after
            // both branches.
            composer.endReplaceGroup();
            // Default mask 4 defaults only the modifier. Unlike the other icons here, the computed
            // tint is passed through and used.
            IconKt.Icon_ww6aTOc(favoriteBorder, "Be\u011fen", null, tint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
