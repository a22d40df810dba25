/*
 * Supplies two shared composable lambdas, held in static fields, that capture no arguments.
 * Variant 0 draws the checkout skeleton, and any other variant emits nothing between its trace
 * markers. Both skip their body when the changed mask and the composer say nothing needs
 * recomposing. They emit trace events only while tracing is active.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Singleton composable lambdas: the payment screen skeleton and an empty body.
 */
public final class PreviewContentLambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects the skeleton and any other value the empty body; the two static fields use 0 and
     * 1.
     */
    public final int variant;

    /**
 * Creates the lambda for the given variant.
 */
    public PreviewContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                final int number = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits equal 2 and the composer is
                // skipping. For example, mask 6 gives 6 & 3 = 2 and may skip, while mask 3 gives 3
                // and always runs the body.
                if ((number & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1037588011, number, -1, "com.fentazo.sadecekurye.musteri.ComposableSingletons$A6OdemeScreenKt.lambda-1.<anonymous> (A6OdemeScreen.kt:157)");
                    }
                    // Passes a changed mask of 0, so the skeleton receives no changed-parameter
                    // information from this lambda.
                    CheckoutScreenKt.renderSkeleton(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerArg;
                final int number = ((Number) changedArg).intValue();
                if ((number & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(751303235, number, -1, "com.fentazo.sadecekurye.musteri.ComposableSingletons$MusteriBilesenleriKt.lambda-1.<anonymous> (MusteriBilesenleri.kt:98)");
                    }
                    // Closes the trace section opened just above when tracing is active; nothing
                    // is drawn between the start and end events.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
 * Renders the payment screen skeleton.
 */
    static final public PreviewContentLambda SCREEN_LAMBDA = new PreviewContentLambda(0);

    /**
 * Renders nothing.
 */
    static final public  PreviewContentLambda LIST_LAMBDA = new PreviewContentLambda(1);
}
