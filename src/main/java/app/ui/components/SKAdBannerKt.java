/*
 * Composable that shows AdBanner unless hidden is true, always with the default Modifier. Every
 * path, including the early one for hidden, ends the restart group and registers a
 * FlagUpdateLambda with the original changed value so Compose can call it again.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.delivery.FlagUpdateLambda;

public abstract class SKAdBannerKt {
    public static final void SKAdBanner(boolean hidden, Modifier modifier, Composer composer, int changed) {
        ScopeUpdateScope scope;
        int changedFlags;
        Composer composerStartRestartGroup = composer.startRestartGroup(-578291546);
        // The composer is asked only when the caller gives no change info for hidden; 4 means
        // changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changedFlags = (composerStartRestartGroup.changed(hidden) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        int dirty = changedFlags | 432;
        // Example: changed 0 with hidden unchanged gives dirty 434, and 434 & 147 = 146, so it may
        // skip; hidden changed gives dirty 436, 144, so it runs.
        if ((dirty & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
            // The passed modifier is always replaced by the default one.
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578291546, dirty, -1, "com.fentazo.sadecekurye.core.ui.components.SKAdBanner (SKAdBanner.kt:19)");
            }
            if (hidden) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = composerStartRestartGroup.endRestartGroup();
                if (scope != null) {
                    // The hidden path registers with a last argument of 1, the normal path with 2.
                    scope.updateScope(new FlagUpdateLambda(hidden, modifier, changed, 1));
                    return;
                }
                return;
            }
            composerStartRestartGroup.startReplaceGroup(-252483110);
            // (dirty >> 3) & 14 moves dirty bits 4 to 6 into AdBanner's first-parameter slot, at
            // least 6 given the 432 added above.
            AdBannerKt.AdBanner(modifier, null, composerStartRestartGroup, (dirty >> 3) & 14, 2);
            composerStartRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        scope = composerStartRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FlagUpdateLambda(hidden, modifier, changed, 2));
        }
    }
}
