/*
 * Composable body of the shared lambda in SkStatesPreviews: unless it may skip, it renders
 * StatesKt.SkeletonList with placeholder arguments, inside trace markers when tracing is on.
 */
package app.ui.components;

public final class StatesPreviewLambda implements kotlin.jvm.functions.Function2 {
    public static final StatesPreviewLambda instance = new StatesPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int flags = ((Number) ignored).intValue();
        // Skipping needs bit 0 clear and bit 1 set, as with flags 2 and a skipping composer; flags
        // 3 forces the call.
        if ((flags & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1165432068, flags, -1, "example.app.core.ui.components.ComposableSingletons$SKStatesKt.lambda-1.<anonymous> (SKStates.kt:217)");
            }
            // extraFlags 15 sets the four low default bits, one for each leading argument, in the
            // same default-mask style used in SkIllustrationsKt.
            StatesKt.SkeletonList(null, 0, 0.0f, false, composer1, 0, 15);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
