/*
 * Holds seven ComposableLambda wrappers created once at class load. Each pairs a fixed integer key
 * with a content lambda, so callers can reuse the same instance across compositions instead of
 * allocating a new lambda each time.
 */
package tracking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons
{
    public static final ComposableLambda backIconSlot;
    public static final ComposableLambda contentSlot;
    public static final ComposableLambda courierPinSlot;
    public static final ComposableLambda mapPinSlot;
    public static final ComposableLambda placeholderSlot;
    public static final ComposableLambda previewSlot;
    public static final ComposableLambda titleSlot;
    
    static {
        // The false argument is the tracked flag, so each wrapper is created untracked. The key
        // given here matches the one BackIconLambda uses for its trace event.
        backIconSlot = ComposableLambdaKt.composableLambdaInstance(-1070715962, false, BackIconLambda.INSTANCE);
        titleSlot = ComposableLambdaKt.composableLambdaInstance(914787691, false, CheckedStatusButtonContentKt.getCheckedStatusButtonContent());
        contentSlot = ComposableLambdaKt.composableLambdaInstance(512329890, false, CheckedStatusButtonContentSecondKt.getCheckedStatusButtonContentSecond());
        mapPinSlot = ComposableLambdaKt.composableLambdaInstance(-1758657615, false, PinContent.MAP_PIN);
        courierPinSlot = ComposableLambdaKt.composableLambdaInstance(1720262451, false, PinContent.COURIER_PIN);
        previewSlot = ComposableLambdaKt.composableLambdaInstance(1264234616, false, PreviewContent.PREVIEW);
        placeholderSlot = ComposableLambdaKt.composableLambdaInstance(-1855594295, false, PreviewContent.PLACEHOLDER);
    }
}
